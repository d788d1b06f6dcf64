/*
 * Holds one shared XmlRpcClient behind a lazily created singleton. setServer must run before
 * execute, which calls the client and returns null after a fault or an I/O error.
 */
package com.belsaria.b;

import org.apache.xmlrpc.XmlRpcClient;
import org.apache.xmlrpc.XmlRpcException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Vector;

public class XmlRpcConnection {
	
	private XmlRpcClient client;

	private static XmlRpcConnection instance = null;

	private XmlRpcConnection() {
	}

	public static XmlRpcConnection getInstance() {
		if (instance == null)
			instance = new XmlRpcConnection();
		return instance;
	}
	
	public void setServer (String server) {
		String url = "http://" + server;
		try {
			client = new XmlRpcClient(url);
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException("Not found on the Server");
		}
	}
	
	/**
	 * Synchronized, so calls through the shared instance run one at a time.
	 */
	synchronized public Object execute(String method, Vector param){
		Object result = null;
		try {
			result = client.execute(method, param);
		} catch (XmlRpcException x) {
			System.out.println("xmlrpc Fault: " + x.code);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
}
