package com.belsaria.applet.dnsconf;

import java.applet.Applet;

/**
 * The dnsconf applet, DNS configuration: the start that the applet host calls.
 */
public class DnsConfApplet extends Applet {

	private DnsConfHandlerThinlet handler;

	public void init() {
		handler = new DnsConfHandlerThinlet(this);
	}

	public void destroy() {
		handler.release();
	}
}
