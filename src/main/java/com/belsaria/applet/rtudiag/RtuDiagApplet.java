package com.belsaria.applet.rtudiag;

import java.applet.Applet;

/**
 * The rtudiag applet, protocol connection diagnostics: the start that the applet host calls.
 */
public class RtuDiagApplet extends Applet {

	private RtuDiagHandlerThinlet handler;

	public void init() {
		handler = new RtuDiagHandlerThinlet(this);
	}

	public void destroy() {
		handler.release();
	}
}
