package com.belsaria.applet.memdiag;

import java.applet.Applet;

/**
 * The memdiag applet, memory diagnostics: the start that the applet host calls.
 */
public class MemDiagApplet extends Applet {

	private MemDiagHandlerThinlet handler;

	public void init() {
		handler = new MemDiagHandlerThinlet(this);
	}

	public void destroy() {
		handler.release();
	}
}
