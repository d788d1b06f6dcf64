package com.belsaria.applet.clockdiag;

import java.applet.Applet;

/**
 * The clockdiag applet, clock diagnostics: the start that the applet host calls.
 */
public class ClockDiagApplet extends Applet {

	private ClockDiagHandlerThinlet handler;

	public void init() {
		handler = new ClockDiagHandlerThinlet(this);
	}

	public void destroy() {
		handler.release();
	}
}
