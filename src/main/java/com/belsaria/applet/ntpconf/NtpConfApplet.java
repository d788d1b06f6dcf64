package com.belsaria.applet.ntpconf;

import java.applet.Applet;

/**
 * The ntpconf applet, NTP client configuration: the start that the applet host calls.
 */
public class NtpConfApplet extends Applet {

	private NtpConfHandlerThinlet handler;

	public void init() {
		handler = new NtpConfHandlerThinlet(this);
	}

	public void destroy() {
		handler.release();
	}
}
