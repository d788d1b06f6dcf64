package com.belsaria.applet.clockdiag;

import com.belsaria.applet.HandlerThinlet;

import java.applet.Applet;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

/**
 * Handles the clockdiag applet using the thinlet GUI.
 *
 */
public class ClockDiagHandlerThinlet extends HandlerThinlet implements PropertyChangeListener {
	/**
	 * Each entry pairs a widget name with its kind. values holds one string per entry at the same
	 * index, so reordering fields changes which code table in displayResult applies to which
	 * widget.
	 */
	private String[][] fields = { { "sync", "tf" }, { "curdt", "tf" }, {
			"curtm", "tf" }, { "syncsrc", "tf" }, { "syncdt", "tf" }, {
			"synctm", "tf" } };

	private String[] values = new String[fields.length];

	/**
	 * Creates a new handler for the applet.
	 * 
	 * @param parent
	 *            Applet's parent component.
	 */
	public ClockDiagHandlerThinlet(Applet parent) {
		InitDiagApplet(parent, "/clockdiag.xml");
	}

	/* (non-Javadoc)
	 * @see com.belsaria.applet.HandlerThinlet#displayResult()
	 */
	public void displayResult()
	{
		try
		{
			// Codes are replaced in place by "i18n." keys. Any other text, including the "???"
			// placeholder, becomes "???". A second pass over the same values would see keys rather
			// than codes and turn everything into "???".
			if (values[0].equals("0"))
				values[0] = "i18n.$CLK_NOK$";
			else if (values[0].equals("1"))
				values[0] = "i18n.$CLK_OK$";
			else 
				values[0] = "???";
			
			// Source code 0 blanks the sync date and time, because there is no sync to date.
			if (values[3].equals("0"))
			{
				values[3] = "i18n.$CLK_NONE$";
				values[4] = "";
				values[5] = "";
			}
			else if (values[3].equals("1"))
				values[3] = "i18n.$CLK_CPU$";
			else if (values[3].equals("2"))
				values[3] = "i18n.$CLK_RTU$";
			else if (values[3].equals("3"))
				values[3] = "i18n.$CLK_NTP$";
			else 
				values[3] = "???";
			
			// If values[0] or values[3] is still null, equals throws and nothing is displayed.
			baseDisplayResult(fields, values);
		} catch (Exception e){}
	}

	/**
	 * Updates the graphical user interface with the data sent by the RTU.
	 * On a "VALUE" event it converts the received parameters into strings and
	 * calls {@link #displayResult()}; otherwise every value is shown as "???".
	 * 
	 * @param evt
	 *            The event carrying the parameters sent by the RTU.
	 */
	public synchronized void propertyChange(PropertyChangeEvent evt) {

		// Any other property name resets every field to "???" before display.
		if (evt.getPropertyName() == "VALUE") {
			paramsReceived = (Vector) evt.getNewValue();
			convertResult();
			displayResult();
		} else {
			for (int i = 0; i < values.length; i++)
				values[i] = "???";
			displayResult();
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
		return false;
	}

	/*
	 * (non-Javadoc)
	 * @see com.belsaria.applet.HandlerThinlet#getParams()
	 */
	public Vector getParams() {
		return null;
	}
}
