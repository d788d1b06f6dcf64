/*
 * Checks that the ntpdiag applet shows the timezone as read and both panels until the platform is
 * M340, then the timezone's long description with the two panels hidden.
 */
package com.belsaria.applet.ntpdiag;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;

import org.junit.Test;

import com.belsaria.applet.AppletTestCase;

public class NTPDiagTest extends AppletTestCase {

	@Test
	public void platformM340HidesPanelsAndDescribesTimezone() throws Exception {
		start(new NTPDiagApplet());
		waitText("timezone", "Paris");
		assertTrue(visible("RSTCOUNTERPNL"));
		assertTrue(visible("RECEIVEDTIMEPNL"));

		set("ntpdiag", new String[] { "status=Running", "timezone=Paris", "platform=M340" });
		waitText("timezone", "(GMT+01:00)Romance Standard Time[Amsterdam CopenHagen Madrid Paris Vilnius]");
		assertFalse(visible("RSTCOUNTERPNL"));
		assertFalse(visible("RECEIVEDTIMEPNL"));
	}

	private boolean visible(String panel) {
		// The panels must be named in the layout for find to return them.
		return ((Component) handler.find(panel)).isVisible();
	}
}
