package com.belsaria.applet.ntpdiag;

import java.applet.Applet;

/**
 * The ntpdiag applet, NTP client diagnostics: the start that the applet host calls.
 */
public class NTPDiagApplet extends Applet {

	private NTPDiagHandlerThinlet handler;

	public void init() {
		handler = new NTPDiagHandlerThinlet(this);
	}

	public void destroy() {
		handler.release();
	}
}
