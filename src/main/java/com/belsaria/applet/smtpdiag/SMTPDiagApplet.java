package com.belsaria.applet.smtpdiag;

import java.applet.Applet;

/**
 * The smtpdiag applet, SMTP client diagnostics: the start that the applet host calls.
 */
public class SMTPDiagApplet extends Applet {

	private SMTPDiagHandlerThinlet handler;

	public void init() {
		handler = new SMTPDiagHandlerThinlet(this);
	}

	public void destroy() {
		handler.release();
	}
}
