/*
 * Mutable holder for one XML-RPC request: the method name and params are set before the call and
 * the result is stored afterwards, and clear resets all three to null.
 */
package com.belsaria.b.a;

import java.util.Vector;

public class XmlRpcCall {

	private Vector params;
	private Vector result;
	private String method;

	public void setParams(Vector params) {
		this.params = params;
	}

	public Vector getParams() {
		return this.params;
	}

	public Vector getResult() {
		return this.result;
	}

	public void setResult(Vector result) {
		this.result = result;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getMethod() {
		return this.method;
	}

	public void clear() {
		this.result = null;
		this.method = null;
		this.params = null;
	}
}
