/*
 * Shows and edits two four-part DNS addresses and a domain name. convertResult parses the received
 * "key=value" strings into values (slots 0-3 primary, 4-7 secondary, 8 domain name), and
 * displayResult copies those slots into the matching text fields, so it must run after
 * convertResult. isValidConfiguration checks the same fields, and getParams joins each group of
 * four with dots into paramsSend.
 */
package com.belsaria.applet.dnsconf;

import com.belsaria.applet.HandlerThinlet;

import java.applet.Applet;
import java.beans.PropertyChangeEvent;
import java.util.Vector;

public class DnsConfHandlerThinlet extends HandlerThinlet {
	private String[] values = new String[10];

	public DnsConfHandlerThinlet(Applet parent) {
		InitConfApplet(parent, "/dnsconf.xml");
	}

	public void displayResult() {
		try {
			displayTextField("dns1A0", values[0]);
			displayTextField("dns1A1", values[1]);
			displayTextField("dns1A2", values[2]);
			displayTextField("dns1A3", values[3]);
			displayTextField("dns2A0", values[4]);
			displayTextField("dns2A1", values[5]);
			displayTextField("dns2A2", values[6]);
			displayTextField("dns2A3", values[7]);
			displayTextField("domainname", values[8]);
		} catch (Exception ee) {		}
	}

	public synchronized void propertyChange(PropertyChangeEvent evt) {
	}

	public void convertResult() {
		// Every slot is reset first, so a key missing from this batch shows as empty rather than
		// keeping an earlier value.
		for (int j = 0; j < values.length; j++)
			values[j] = "";

		String param = null;
		for (int j = 0; j < paramsReceived.size(); j++) {
			try {
				param = (String) paramsReceived.elementAt(j);
				// The key is the text before the first "="; a string with no "=" throws here, and
				// the outer catch skips only that entry.
				String key = param.substring(0, param.indexOf("="));

				if (key.equals("primaryDNS")) {
					try {
						String PrimaryDNS = ExtractParamValue(param);
						String V0 = PrimaryDNS.substring(0, PrimaryDNS
								.indexOf("."));
						String V10 = PrimaryDNS.substring(V0.length() + 1);
						String V1 = V10.substring(0, V10.indexOf("."));
						String V20 = V10.substring(V1.length() + 1);
						String V2 = V20.substring(0, V20.indexOf("."));
						String V3 = V20.substring(V2.length() + 1);

						values[0] = V0;
						values[1] = V1;
						values[2] = V2;
						values[3] = V3;

					} catch (Exception e) {
						values[0] = "";
						values[1] = "";
						values[2] = "";
						values[3] = "";
					}
				}

				// Same split as the primary address, stored in slots 4-7.
				if (key.equals("secondaryDNS")) {
					try {
						String SecondaryDNS = ExtractParamValue(param);
						String V0 = SecondaryDNS.substring(0, SecondaryDNS
								.indexOf("."));
						String V10 = SecondaryDNS.substring(V0.length() + 1);
						String V1 = V10.substring(0, V10.indexOf("."));
						String V20 = V10.substring(V1.length() + 1);
						String V2 = V20.substring(0, V20.indexOf("."));
						String V3 = V20.substring(V2.length() + 1);

						values[4] = V0;
						values[5] = V1;
						values[6] = V2;
						values[7] = V3;

					} catch (Exception e) {
						values[4] = "";
						values[5] = "";
						values[6] = "";
						values[7] = "";
					}
				}

				if (key.equals("domainname"))
					values[8] = ExtractParamValue(param);
			} catch (Exception e) {			}
		}
		// The received vector is emptied after parsing, so a second call without new data leaves
		// every slot empty.
		paramsReceived.removeAllElements();
	}

	public boolean isValidConfiguration() {

		boolean Validity = true;

		// Counts the empty octet fields in each address; a partly filled primary address always
		// ends as invalid.
		int emptySecondary = 0;
		int emptyPrimary = 0;

		if (getString(find("dns1A0"), "text").equals("")) {
			Validity = false;
			emptyPrimary++;
		}
		if (getString(find("dns1A1"), "text").equals("")) {
			Validity = false;
			emptyPrimary++;
		}
		if (getString(find("dns1A2"), "text").equals("")) {
			Validity = false;
			emptyPrimary++;
		}
		if (getString(find("dns1A3"), "text").equals("")) {
			Validity = false;
			emptyPrimary++;
		}

		if (getString(find("dns2A0"), "text").equals(""))
			emptySecondary++;
		if (getString(find("dns2A1"), "text").equals(""))
			emptySecondary++;
		if (getString(find("dns2A2"), "text").equals(""))
			emptySecondary++;
		if (getString(find("dns2A3"), "text").equals(""))
			emptySecondary++;

		// All eight fields empty is accepted only with an empty domain name, even though Validity
		// was already set to false above.
		if (emptyPrimary == 4 && emptySecondary == 4) {
			if (!getString(find("domainname"), "text").equals("")) {
				super.ErrorMsg = "The domain name is not empty";
				Validity = false;
			} else
				Validity = true;
		} else {
			// the secondary DNS must be either completely filled or completely empty
			boolean secondDNS = ((emptySecondary == 4) || (emptySecondary == 0));
			if (secondDNS == false) {
				Validity = false;
				super.ErrorMsg = "IP address not valid";
			} else {
				if (emptyPrimary != 0)
					super.ErrorMsg = "IP address not valid";
			}
		}
		return Validity;
	}

	public Vector getParams() {
		try {
			// An exception in any call skips the later parameters, but paramsSend is still
			// returned.
			addParamConst("primaryDNS", buildAddress(0));
			addParamConst("secondaryDNS", buildAddress(1));
			addParamTextField("domainname");
		} catch (Exception e) {		}
		return paramsSend;
	}

	/**
	 * Returns a string representing the DNS address typed at the given
	 * position.
	 * 
	 * @param position
	 *            Position of the address we want to access: 0->Primary DNS,
	 *            any other value->Secondary DNS.
	 * @return The address, or an empty string if all its fields are empty.
	 */
	private String buildAddress(int position) {
		String address;
		if (position == 0)
			address = getString(find("dns1A0"), "text") + "."
					+ getString(find("dns1A1"), "text") + "."
					+ getString(find("dns1A2"), "text") + "."
					+ getString(find("dns1A3"), "text");
		else
			address = getString(find("dns2A0"), "text") + "."
					+ getString(find("dns2A1"), "text") + "."
					+ getString(find("dns2A2"), "text") + "."
					+ getString(find("dns2A3"), "text");
		// Four empty fields join to "...", which is sent as ""; a partly filled address such as
		// "10..." is sent as typed.
		if (address.equals("...")) {
			address = "";
		}
		return address;
	}

}
