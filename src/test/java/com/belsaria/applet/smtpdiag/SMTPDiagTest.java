/*
 * Checks that the smtpdiag applet shows the last error code with its bundle text as tooltip, and
 * clears the tooltip when the code becomes 0.
 */
package com.belsaria.applet.smtpdiag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JComponent;

import org.junit.Test;

import com.belsaria.applet.AppletTestCase;

public class SMTPDiagTest extends AppletTestCase {

	@Test
	public void lastErrorCodeGetsItsTextAsTooltip() throws Exception {
		start(new SMTPDiagApplet());
		waitText("lasterror", "16#5105");
		JComponent lastError = (JComponent) handler.find("lasterror");
		assertEquals(bundle("$SMTP_5105$"), lastError.getToolTipText());
		assertTrue(handler.getBoolean(handler.find("linkedtotheSMTPserver"), "selected"));

		set("smtpdiag", new String[] { "status=Running", "lasterror=0" });
		waitText("lasterror", "0");
		// waitText only proves the text changed; the tooltip gets up to one more second, ten tries
		// of 100 ms, to become null.
		for (int i = 0; i < 10 && lastError.getToolTipText() != null; i++)
			Thread.sleep(100);
		assertNull(lastError.getToolTipText());
	}
}
