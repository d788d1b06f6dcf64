package com.belsaria.applet.modemdiag;

import com.belsaria.applet.HandlerThinlet;

import java.applet.Applet;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

/**
 * Handles the modemdiag applet using the thinlet GUI.
 *
 */
public class ModemDiagHandlerThinlet extends HandlerThinlet implements PropertyChangeListener {
	/**
	 * values[i] holds the text for fields[i]. displayResult maps codes at indexes 0, 1, 2, 4, 8
	 * and 9, so their order matters. The other indexes are shown as received.
	 */
	private String[][] fields = { { "modem", "tf" }, { "mode", "tf" }, {
			"link", "tf" }, { "phonenumber", "tf" }, { "atcmd", "tf" }, {
			"localIPaddress", "tf" }, { "remoteIPaddress", "tf" }, {
			"pppErrorCode", "tf" }, { "pppoemode", "tf" }, { "pppoelink", "tf" }, { "pppoeaddress", "tf" }, { "pppoeerror", "tf" } };

	private String[] values = new String[fields.length];

	/**
	 * Creates a new handler for the applet.
	 * 
	 * @param parent
	 *            Applet's parent component.
	 */
	public ModemDiagHandlerThinlet(Applet parent) {
		InitDiagApplet(parent, "/modemdiag.xml");
	}

	/* (non-Javadoc)
	 * @see com.belsaria.applet.HandlerThinlet#displayResult()
	 */
	public void displayResult() {
		try {
			// Each mapped index turns a numeric code into an "i18n." key. Where "-1" is accepted,
			// it maps to the not-available key. Any other text, including "???", becomes "???".
			if (values[0].equals("0"))
				values[0] = "i18n.$MDM_NONE$";
			else if (values[0].equals("1"))
				values[0] = "i18n.$MDM_RAD$";
			else if (values[0].equals("2"))
				values[0] = "i18n.$MDM_PSTN$";
			else if (values[0].equals("3"))
				values[0] = "i18n.$MDM_GSM$";
			else if (values[0].equals("4"))
				values[0] = "i18n.$MDM_GPRS$";
			else 
				values[0] = "???";
			
			if (values[1].equals("0"))
				values[1] = "i18n.$MDM_SERV$";
			else if (values[1].equals("1"))
				values[1] = "i18n.$MDM_CLI$";
			else if (values[1].equals("-1"))
				values[1] = "i18n.$RTU_NA$";
			else 
				values[1] = "???";
			
			if (values[2].equals("0"))
				values[2] = "i18n.$MDM_INAC$";
			else if (values[2].equals("1"))
				values[2] = "i18n.$RTU_CONN$";
			else if (values[2].equals("2"))
				values[2] = "i18n.$RTU_INCO$";
			else 
				values[2] = "???";
			
			if (values[4].equals("0"))
				values[4] = "i18n.$MDM_OK$";
			else if (values[4].equals("1"))
				values[4] = "i18n.$MDM_ERR$";
			else if (values[4].equals("-1"))
				values[4] = "i18n.$RTU_NA$";
			else 
				values[4] = "???";
			
			// Indexes 8 and 9 use the same code tables as indexes 1 and 2.
			if (values[8].equals("0"))
				values[8] = "i18n.$MDM_SERV$";
			else if (values[8].equals("1"))
				values[8] = "i18n.$MDM_CLI$";
			else if (values[8].equals("-1"))
				values[8] = "i18n.$RTU_NA$";
			else 
				values[8] = "???";
			
			if (values[9].equals("0"))
				values[9] = "i18n.$MDM_INAC$";
			else if (values[9].equals("1"))
				values[9] = "i18n.$RTU_CONN$";
			else if (values[9].equals("2"))
				values[9] = "i18n.$RTU_INCO$";
			else 
				values[9] = "???";
			
			// A null at any mapped index makes equals throw, and the whole display is skipped.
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

		// Any other property name resets every field to "???". The mapping above then keeps them
		// as "???".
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
	 *  (non-Javadoc)
	 * @see com.belsaria.applet.HandlerThinlet#getParams()
	 */
	public Vector getParams() {
		return null;
	}
}
