/*
 * Checks the rtudiag connection rows: two rows from the sample data, rows past nbconn blanked once
 * the list shrinks to one connection, and question marks only in the rows already shown when the
 * RTU is lost.
 */
package com.belsaria.applet.rtudiag;

import org.junit.Test;

import com.belsaria.applet.AppletTestCase;

public class RtuDiagTest extends AppletTestCase {

	@Test
	public void showsConnectionsAndBlanksTheRowsAfter() throws Exception {
		start(new RtuDiagApplet());
		waitText("conn1", "2");
		waitText("prot0", bundle("$RTU_104S$"));
		waitText("stat0", bundle("$RTU_CONN$"));
		waitText("remip0", "127.0.0.4");
		waitText("prot1", bundle("$RTU_DNPM$"));
		waitText("stat1", bundle("$RTU_DISC$"));
		waitText("rempt1", "20000");

		set("rtudiag", new String[] { "nbconn=1", "chan=1", "prot=3", "stat=1", "remip=127.0.0.4",
				"rempt=2404", "locpt=2404", "err=0" });
		waitText("conn1", "");
		waitText("prot1", "");
		waitText("rempt1", "");
		waitText("prot0", bundle("$RTU_104S$"));
	}

	@Test
	public void lostRtuShowsQuestionMarksInTheRowsShown() throws Exception {
		start(new RtuDiagApplet());
		waitText("prot1", bundle("$RTU_DNPM$"));
		// After the server stops each poll fails; conn1 keeps 2 and row 2 stays blank.
		rtu.stop();
		waitText("prot1", "???");
		waitText("remip0", "???");
		waitText("conn1", "2");
		waitText("prot2", "");
	}
}
