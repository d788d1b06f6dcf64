/*
 * Checks that the memdiag applet's polls show the three memory counts from the sample data.
 */
package com.belsaria.applet.memdiag;

import org.junit.Test;

import com.belsaria.applet.AppletTestCase;

public class MemDiagTest extends AppletTestCase {

	@Test
	public void showsTheThreeCounts() throws Exception {
		start(new MemDiagApplet());
		waitText("nbbit", "4096");
		waitText("nbword", "32768");
		waitText("freemem", "131072");
	}
}
