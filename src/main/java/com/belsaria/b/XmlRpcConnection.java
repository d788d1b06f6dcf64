package com.belsaria.b;

import a.a.a.g;
import a.a.a.j;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Vector;

public class XmlRpcConnection {
	
	private g client;

	private static XmlRpcConnection instance = null;

	private XmlRpcConnection() {
	}

	/**
	 * One shared connection. setServer must be called before execute, because client starts out
	 * null.
	 */
	public static XmlRpcConnection getInstance() {
		if (instance == null)
			instance = new XmlRpcConnection();
		return instance;
	}
	
	public void setServer (String server) {
		String url = "http://" + server;
		try {
			client = new g(url);
		} catch (MalformedURLException e) {
			throw new IllegalArgumentException("Not found on the Server");
		}
	}
	
	/**
	 * Faults and I/O errors are printed and return null, which a caller cannot tell apart from a
	 * null result.
	 */
	synchronized public Object execute(String method, Vector param){
		Object result = null;
		try {
			result = client.a(method, param);
		} catch (j x) {
			System.out.println("xmlrpc Fault: " + x.a);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
}
