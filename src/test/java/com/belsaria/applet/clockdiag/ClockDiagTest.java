/*
 * Checks the clockdiag applet's polled display: codes shown as bundle texts, sync date and time
 * blanked when the source is none, and question marks while the RTU cannot be reached or its
 * answer cannot be read.
 */
package com.belsaria.applet.clockdiag;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import com.belsaria.applet.AppletTestCase;

public class ClockDiagTest extends AppletTestCase {

	@Test
	public void showsCodesAsTexts() throws Exception {
		start(new ClockDiagApplet());
		waitText("sync", bundle("$CLK_OK$"));
		waitText("syncsrc", bundle("$CLK_NTP$"));
		waitText("curtm", "12:30:05");
		waitText("syncdt", "2026-12-17");
		waitText("synctm", "12:00:00");
	}

	@Test
	public void sourceNoneBlanksSyncDateAndTime() throws Exception {
		set("clockdiag", new String[] { "sync=0", "curdt=2026-12-17", "curtm=12:30:05",
				"syncsrc=0", "syncdt=2026-01-01", "synctm=01:00:00" });
		start(new ClockDiagApplet());
		waitText("sync", bundle("$CLK_NOK$"));
		waitText("syncsrc", bundle("$CLK_NONE$"));
		waitText("syncdt", "");
		waitText("synctm", "");
	}

	@Test
	public void unreachableRtuShowsQuestionMarks() throws Exception {
		// Binding port 0 and closing the socket yields a port with nothing listening, so every
		// read fails.
		ServerSocket socket = new ServerSocket(0);
		int port = socket.getLocalPort();
		socket.close();
		start(new ClockDiagApplet(), port);
		String[] fields = { "sync", "curdt", "curtm", "syncsrc", "syncdt", "synctm" };
		for (int i = 0; i < fields.length; i++)
			waitText(fields[i], "???");
	}

	@Test
	public void valuesComeBackAfterAnAnswerThatCannotBeRead() throws Exception {
		// An Integer instead of key=value strings makes each answer unreadable; the later set
		// restores a string list, and a following poll shows it again.
		rtu.execute("clockdiag.set", new Vector(Arrays.asList(new Object[] { new Integer(1) })));
		start(new ClockDiagApplet());
		waitText("curtm", "???");
		set("clockdiag", new String[] { "curtm=12:30:05" });
		waitText("curtm", "12:30:05");
	}
}
