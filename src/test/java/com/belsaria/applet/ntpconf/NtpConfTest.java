/*
 * Checks that the ntpconf applet shows what it read, timezone as a combobox selection and dst as a
 * check box, and writes only once its warning dialog is confirmed.
 */
package com.belsaria.applet.ntpconf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Test;

import com.belsaria.applet.AppletTestCase;

public class NtpConfTest extends AppletTestCase {

	@Test
	public void showsWhatItReadWithTimezoneSelected() {
		start(new NtpConfApplet());
		assertEquals("127.0.0.1", text("primaryserver"));
		assertEquals("64", text("polling"));
		Object timezone = handler.find("timezone");
		// The selected item is a combobox Choice, a label, so getString reads its text.
		assertEquals("Paris", handler.getString(handler.getSelectedItem(timezone), "text"));
		assertTrue(handler.getBoolean(handler.find("dst"), "selected"));
	}

	@Test
	public void writesOnceTheWarningIsConfirmed() throws Exception {
		Vector read = get("ntpconf");
		start(new NtpConfApplet());
		handler.setString(handler.find("primaryserver"), "text", "127.0.0.10");
		handler.setString(handler.find("secondaryserver"), "text", "127.0.0.11");
		handler.setInteger(handler.find("timezone"), "selected", 52);
		handler.setBoolean(handler.find("dst"), "selected", false);

		// Apply only opens the dialog, so the list is still as read; the confirm button inside it
		// sends the entries, timezone as the item's text and dst as 0.
		click("apply");
		assertEquals(read, get("ntpconf"));
		click("confirm");
		assertEquals(Arrays.asList(new String[] { "primaryserver=127.0.0.10",
				"secondaryserver=127.0.0.11", "polling=64", "timezone=Tokyo", "dst=0" }),
				get("ntpconf"));
	}
}
