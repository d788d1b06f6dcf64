/*
 * Checks the dnsconf applet, which reads once during init, so each test can assert at once without
 * waiting; the primary address spans the fields dns1A0 to dns1A3, one part each.
 */
package com.belsaria.applet.dnsconf;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import com.belsaria.applet.AppletTestCase;

public class DnsConfTest extends AppletTestCase {

	private Vector read;

	@Before
	public void startApplet() throws Exception {
		// Kept as read before the applet starts, to prove that a refused write leaves the RTU's
		// list unchanged.
		read = get("dnsconf");
		start(new DnsConfApplet());
	}

	@Test
	public void showsWhatItRead() {
		assertEquals("127", text("dns1A0"));
		assertEquals("53", text("dns1A3"));
		assertEquals("", text("dns2A0"));
		assertEquals("plant.example", text("domainname"));
	}

	@Test
	public void writesFullPrimaryWithEmptySecondary() throws Exception {
		type("dns1A3", "54");
		click("apply");
		// A second apply must send the same three entries, not six, since actionOk starts a new
		// paramsSend each time.
		click("apply");
		assertEquals(Arrays.asList(new String[] { "primaryDNS=127.0.0.54", "secondaryDNS=",
				"domainname=plant.example" }), get("dnsconf"));
	}

	@Test
	public void refusesHalfSecondaryAndNameWithoutAddress() throws Exception {
		type("dns2A0", "10");
		click("apply");
		assertEquals("IP address not valid", text("message"));
		assertEquals(read, get("dnsconf"));

		String[] fields = { "dns1A0", "dns1A1", "dns1A2", "dns1A3", "dns2A0" };
		for (int i = 0; i < fields.length; i++)
			type(fields[i], "");
		click("apply");
		assertEquals("The domain name is not empty", text("message"));
		assertEquals(read, get("dnsconf"));
	}

	@Test
	public void failedWriteIsShown() {
		// With the server down the set call gets no answer, and actionOk shows this message when
		// execute returns null.
		rtu.stop();
		click("apply");
		assertEquals("The RTU did not take the configuration", text("message"));
	}

	private void type(String widget, String value) {
		handler.setString(handler.find(widget), "text", value);
	}
}
