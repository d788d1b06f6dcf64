/*
 * Presents SMTP diagnostic values in a Thinlet panel whose layout comes from /smtpdiag.xml. The
 * fieldSpecs table and the parallel values array are shared state passed to the inherited
 * basePropertyChange, baseConvertResult and baseDisplayResult helpers. After the base display
 * step, displayResult reads the lasterror value and sets that widget's tooltip from the resource
 * bundle.
 */
package com.belsaria.applet.smtpdiag;

import com.belsaria.applet.HandlerThinlet;

import java.applet.Applet;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

public class SMTPDiagHandlerThinlet extends HandlerThinlet implements PropertyChangeListener {

	/**
	 * Each pair is a widget name and its tag. A pair's position is the index of its value in
	 * values, so lasterror sits at index 6 and reordering the table breaks displayResult.
	 */
	private String[][] fieldSpecs = {
			 {"status","tf"},{"linkedtotheSMTPserver","ch"}
			 ,{"serveripaddress","tf"},{"numberofemailsend","tf"}
			 ,{"numberofresponse","tf"},{"numberoferrors","tf"}
			 ,{"lasterror","tf"},{"lastemail","tf"}
			 ,{"numberofsecond","tf"}, {"numberlinkdown", "tf"}
	};

	/**
	 * Sized from fieldSpecs so the indexes line up; every slot starts out null.
	 */
	private String[] values = new String[fieldSpecs.length];
	
	public SMTPDiagHandlerThinlet (Applet applet) {
		// Passes the applet and the layout path to the inherited initialiser.
		InitDiagApplet(applet, "/smtpdiag.xml");
	}

	public void displayResult() {
		baseDisplayResult(fieldSpecs, values);
		// index 6 is the "lasterror" field
		if (values[6].equals("16#5100")) {
			// Each known code maps to a resource key built from its digits, so "16#510A" looks up
			// "$SMTP_510A$"; the codes covered run from 5100 through 510E.
			setString(find("lasterror"), "tooltip", 
					m_resourceBundle
					.getString("$SMTP_5100$"));
		}else if (values[6].equals("16#5101")) {
			setString(find("lasterror"), "tooltip", 
					m_resourceBundle
					.getString("$SMTP_5101$"));
		}else if (values[6].equals("16#5102")) {
			setString(find("lasterror"), "tooltip", 
					m_resourceBundle
					.getString("$SMTP_5102$"));
		}else if (values[6].equals("16#5103")) {
			setString(find("lasterror"), "tooltip", 
					m_resourceBundle
					.getString("$SMTP_5103$"));
		}else if (values[6].equals("16#5104")) {
			setString(find("lasterror"), "tooltip", 
					m_resourceBundle
					.getString("$SMTP_5104$"));
		}else if (values[6].equals("16#5105")) {
			setString(find("lasterror"), "tooltip", 
					m_resourceBundle
					.getString("$SMTP_5105$"));
		}else if (values[6].equals("16#5106")) {
			setString(find("lasterror"), "tooltip", 
					m_resourceBundle
					.getString("$SMTP_5106$"));
		}else if (values[6].equals("16#5107")) {
			setString(find("lasterror"), "tooltip", 
					m_resourceBundle
					.getString("$SMTP_5107$"));
		}else if (values[6].equals("16#5108")) {
			setString(find("lasterror"), "tooltip", 
					m_resourceBundle
					.getString("$SMTP_5108$"));
		}else if (values[6].equals("16#5109")) {
			setString(find("lasterror"), "tooltip", 
					m_resourceBundle
					.getString("$SMTP_5109$"));
		}else if (values[6].equals("16#510A")) {
			setString(find("lasterror"), "tooltip", 
					m_resourceBundle
					.getString("$SMTP_510A$"));
		}else if (values[6].equals("16#510B")) {
			setString(find("lasterror"), "tooltip", 
					m_resourceBundle
					.getString("$SMTP_510B$"));
		}else if (values[6].equals("16#510C")) {
			setString(find("lasterror"), "tooltip", 
					m_resourceBundle
					.getString("$SMTP_510C$"));
		}else if (values[6].equals("16#510D")) {
			setString(find("lasterror"), "tooltip", 
					m_resourceBundle
					.getString("$SMTP_510D$"));
		}else if (values[6].equals("16#510E")) {
			setString(find("lasterror"), "tooltip", 
					m_resourceBundle
					.getString("$SMTP_510E$"));
		}else{
			// Any other lasterror value sets the tooltip to null, so no text from an earlier code
			// remains.
			setString(find("lasterror"), "tooltip", null);
		}
	}
	/**
	 * Synchronized on this handler, so concurrent events update values one at a time;
	 * displayResult and convertResult do not take this lock.
	 */
	public synchronized void propertyChange(PropertyChangeEvent evt) {
		basePropertyChange(evt, values);
	}

	public void convertResult() {
		baseConvertResult(fieldSpecs, values);
	}

	/**
	 * Returns true without checking anything, and getParams returns null.
	 */
	public boolean isValidConfiguration() {
		return true;
	}

	public Vector getParams() {
		return null;
	}
}
