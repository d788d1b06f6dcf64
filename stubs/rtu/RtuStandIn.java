/*
 * STAND-IN for the RTU (the device), which is not at hand: one HTTP port on localhost that answers
 * the applets' XML-RPC calls and serves their JNLP descriptors and jar.
 *   java -cp target/rtu-applets.jar rtu.RtuStandIn DATA_FILE PORT
 * The data file holds lines "NAME.key=value". NAME.get answers NAME's lines, in file order, as
 * "key=value" strings; NAME.set keeps the list sent, which the next NAME.get answers.
 * GET /NAME.jnlp describes the applet of package com.belsaria.applet.NAME; GET /*.jar sends the
 * jar that this class was loaded from.
 */
package rtu;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.xmlrpc.XmlRpcHandler;
import org.apache.xmlrpc.XmlRpcServer;

public class RtuStandIn implements XmlRpcHandler, HttpHandler {

	/** The list of each applet name. */
	private Hashtable lists = new Hashtable();

	private XmlRpcServer xmlrpc = new XmlRpcServer();

	private HttpServer http;

	/** Reads the data file and serves on the port; port 0 takes a free one. */
	public RtuStandIn(String dataFile, int port) throws IOException {
		BufferedReader in = new BufferedReader(new FileReader(dataFile));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			int dot = line.indexOf('.');
			if (dot > 0 && !line.startsWith("#"))
				list(line.substring(0, dot)).addElement(line.substring(dot + 1));
		}
		in.close();
		xmlrpc.addHandler("$default", this);
		http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		http.createContext("/", this);
		http.start();
	}

	public int getPort() {
		return http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	private Vector list(String name) {
		if (!lists.containsKey(name))
			lists.put(name, new Vector());
		return (Vector) lists.get(name);
	}

	public synchronized Object execute(String method, Vector params) throws Exception {
		int dot = method.lastIndexOf('.');
		String name = method.substring(0, Math.max(dot, 0));
		String verb = method.substring(dot + 1);
		if (verb.equals("get"))
			return new Vector(list(name));
		if (verb.equals("set")) {
			lists.put(name, params);
			return Boolean.TRUE;
		}
		throw new Exception("The RTU has no method " + method);
	}

	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body;
		String type;
		if (exchange.getRequestMethod().equals("POST")) {
			body = xmlrpc.execute(exchange.getRequestBody());
			type = "text/xml";
		} else if (path.endsWith(".jnlp")) {
			body = jnlp(path.substring(1, path.length() - 5)).getBytes("UTF-8");
			type = "application/x-java-jnlp-file";
		} else if (path.endsWith(".jar")) {
			body = Files.readAllBytes(jar().toPath());
			type = "application/java-archive";
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private String jnlp(String name) throws IOException {
		String prefix = "com/belsaria/applet/" + name + "/";
		String main = null;
		ZipFile zip = new ZipFile(jar());
		for (Enumeration e = zip.entries(); e.hasMoreElements();) {
			String entry = ((ZipEntry) e.nextElement()).getName();
			if (entry.startsWith(prefix) && entry.endsWith("Applet.class"))
				main = entry.substring(0, entry.length() - 6).replace('/', '.');
		}
		zip.close();
		if (main == null)
			throw new IOException("No applet " + name);
		return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
				+ "<jnlp spec=\"1.0+\" codebase=\"http://localhost:" + getPort() + "/\">\n"
				+ "<information><title>" + name + "</title><vendor>RTU</vendor></information>\n"
				+ "<resources><j2se version=\"1.8+\"/><jar href=\"" + jar().getName() + "\" main=\"true\"/></resources>\n"
				+ "<applet-desc name=\"" + name + "\" main-class=\"" + main
				+ "\" width=\"720\" height=\"480\"/>\n</jnlp>\n";
	}

	/** The jar that this class was loaded from. */
	private File jar() {
		return new File(getClass().getProtectionDomain().getCodeSource().getLocation().getPath());
	}

	public static void main(String[] args) throws IOException {
		RtuStandIn rtu = new RtuStandIn(args[0], Integer.parseInt(args[1]));
		System.out.println("RTU stand-in on http://localhost:" + rtu.getPort() + "/");
	}
}
