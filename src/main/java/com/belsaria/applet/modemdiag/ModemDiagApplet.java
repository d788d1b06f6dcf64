package com.belsaria.applet.modemdiag;

import java.applet.Applet;

/**
 * The modemdiag applet, modem diagnostics: the start that the applet host calls.
 */
public class ModemDiagApplet extends Applet {

	private ModemDiagHandlerThinlet handler;

	public void init() {
		handler = new ModemDiagHandlerThinlet(this);
	}

	public void destroy() {
		handler.release();
	}
}
