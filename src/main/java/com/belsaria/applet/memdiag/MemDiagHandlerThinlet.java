package com.belsaria.applet.memdiag;

import com.belsaria.applet.HandlerThinlet;

import java.applet.Applet;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

/**
 * Handles the memdiag applet using the thinlet GUI.
 *
 */
public class MemDiagHandlerThinlet extends HandlerThinlet implements PropertyChangeListener {
	/**
	 * Three read-only diagnostic fields. values is indexed in step with fields.
	 */
	private String[][] fields = { { "nbbit", "tf" }, { "nbword", "tf" }, {
			"freemem", "tf" } };

	private String[] values = new String[fields.length];

	/**
	 * Creates a new handler for the applet.
	 * 
	 * @param parent
	 *            Applet's parent component.
	 */
	public MemDiagHandlerThinlet(Applet parent) {
		InitDiagApplet(parent, "/memdiag.xml");
	}
	
	/* (non-Javadoc)
	 * @see com.belsaria.applet.HandlerThinlet#displayResult()
	 */
	public void displayResult() {
		// Values are shown exactly as converted, with no code mapping.
		baseDisplayResult(fields, values);
	}

	/**
	 * Updates the graphical user interface with the data sent by the RTU.
	 * 
	 * @param evt
	 *            The event carrying the parameters sent by the RTU.
	 */
	public synchronized void propertyChange(PropertyChangeEvent evt) {
		basePropertyChange(evt, values);
	}

	/*
	 *  (non-Javadoc)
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
		// Nothing is sent back from this applet (getParams returns null), so there is nothing to
		// reject.
		return true;
	}

	/*
	 *  (non-Javadoc)
	 * @see com.belsaria.applet.HandlerThinlet#getParams()
	 */
	public Vector getParams() {
		return null;
	}
	
}
