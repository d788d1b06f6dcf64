package com.belsaria.applet.ntpconf;

import com.belsaria.applet.HandlerThinlet;

import java.applet.Applet;
import java.beans.PropertyChangeEvent;
import java.util.Vector;

public class NtpConfHandlerThinlet extends HandlerThinlet {
	/**
	 * "timezone" has an empty kind. displayResult also selects its item from the timezones list.
	 */
	private String[][] fields = { { "primaryserver", "tf" },
			{ "secondaryserver", "tf" }, { "polling", "tf" },
			{ "timezone", "" }, { "dst", "ch" } };

	private String[] values = new String[fields.length];

	/**
	 * Position in this list must match the item order of the "timezone" widget. getParams sends
	 * timezones[selectedIndex], and displayResult selects by the same index.
	 */
	private String[] timezones = { "Kwajalein", "Midway", "Honolulu",
			"Anchorage", "Los_Angeles", "Chihuahua", "Phoenix", "Denver",
			"Chicago", "Tegucigalpa", "Regina", "Mexico_City", "Bogota",
			"New_York", "Indianapolis", "Caracas", "Santiago", "St_Johns",
			"Sao_Paulo", "Buenos_Aires", "South_Georgia", "Azores",
			"Casablanca", "London", "Paris", "Belgrade", "Prague", "Berlin",
			"Athens", "Bucharest", "Cairo", "Johannesburg", "Helsinki",
			"Jerusalem", "Baghdad", "Kuwait", "Moscow", "Nairobi", "Tehran",
			"Muscat", "Baku", "Kabul", "Yekaterinburg", "Karachi", "Calcutta",
			"Almaty", "Colombo", "Bangkok", "Hong_Kong", "Perth", "Singapore",
			"Taipei", "Tokyo", "Seoul", "Yakutsk", "Adelaide", "Darwin",
			"Brisbane", "Sydney", "Guam", "Hobart", "Vladivostok", "Magadan",
			"Auckland", "Fiji" };

	public NtpConfHandlerThinlet(Applet parent) {
		InitConfApplet(parent, "/ntpconf.xml");
	}

	/* (non-Javadoc)
	 * @see com.belsaria.applet.HandlerThinlet#displayResult()
	 */
	public void displayResult() {
		try {
			baseDisplayResult(fields, values);
			// A name not in the list leaves the current selection unchanged.
			int index = indexOfTimezone(values[3]);

			if (index != -1) {
				Object item = find("timezone");
				setInteger(item, "selected", index);
				Object choice = getSelectedItem(item);
				// Copying the selected item's text keeps the widget's visible text in step with
				// the new selection.
				setString(item, "text", getString(choice, "text"));
			}
		} catch (Exception ee) {
		}
	}

	/* (non-Javadoc)
	 * @see com.belsaria.applet.HandlerThinlet#convertResult()
	 */
	public void convertResult() {
		baseConvertResult(fields, values);
	}

	/*
	 *  (non-Javadoc)
	 * @see com.belsaria.applet.HandlerThinlet#isValidConfiguration()
	 */
	public boolean isValidConfiguration() {
		return true;
	}

	/**
	 * Initiates the process of writing NTP parameters in the RTU by showing a
	 * warning box. The actual process is started by the
	 * {@link #actionWarning()} method.
	 */
	public synchronized void actionApply() {
		// Nothing is written yet. Confirming the warning box calls actionWarning, which goes on to
		// actionOk.
		displayWarningBox();
	}

	/**
	 * Closes the warning box and tells {@link #actionOk()} to continue the
	 * process.
	 */
	public synchronized void actionWarning() {
		closeDialogBox();
		actionOk();
	}

	/**
	 * Display a dialog to warn the user before the run of writing NTP
	 * parameters in the RTU.
	 */
	public void displayWarningBox() {
		// Any open dialog is closed first, so only the warning box is shown.
		closeDialogBox();
		displayDialog("/warning.xml");
	}

	/* (non-Javadoc)
	 * @see com.belsaria.applet.HandlerThinlet#getParams()
	 */
	public Vector getParams() {
		try {
			addParamTextField("primaryserver");
			addParamTextField("secondaryserver");
			addParamTextField("polling");

			// With no selection (-1), an empty timezone is sent.
			int selected = getSelectedIndex(find("timezone"));
			String timezone;
			if (selected == -1)
				timezone = "";
			else
				timezone = timezones[selected];

			addParamConst("timezone", timezone);

			addParamCheckBox("dst");
		} catch (Exception e) {
		}
		return paramsSend;
	}

	/**
	 * Return the index of a given timezone inside the timezone array.
	 * 
	 * @param tz
	 *            The given timezone.
	 * @return The index of the timezone if the timezone was found. Otherwise it
	 *         returns -1.
	 */
	private int indexOfTimezone(String tz) {
		for (int i = 0; i < timezones.length; i++)
			if (tz.equals(timezones[i]))
				return i;
		return -1;
	}

	public synchronized void propertyChange(PropertyChangeEvent evt) {
	}
}
