/*
 * Checks that the modemdiag applet shows the sample data's codes as bundle texts, the phone number
 * as it is, and two items as the $RTU_NA$ text.
 */
package com.belsaria.applet.modemdiag;

import org.junit.Test;

import com.belsaria.applet.AppletTestCase;

public class ModemDiagTest extends AppletTestCase {

	@Test
	public void showsCodesAsTexts() throws Exception {
		start(new ModemDiagApplet());
		waitText("modem", bundle("$MDM_GSM$"));
		waitText("mode", bundle("$MDM_CLI$"));
		waitText("link", bundle("$RTU_CONN$"));
		waitText("phonenumber", "0123456789");
		waitText("atcmd", bundle("$RTU_NA$"));
		waitText("pppoemode", bundle("$RTU_NA$"));
		waitText("pppoelink", bundle("$MDM_INAC$"));
	}
}
