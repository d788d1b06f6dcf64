package com.belsaria.applet;

import com.belsaria.a.a.EventProvider;
import com.belsaria.b.XmlRpcConnection;
import com.belsaria.b.a.XmlRpcCall;
import com.belsaria.b.a.XmlRpcModel;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ResourceBundle;
import java.util.Vector;

import thinlet.Thinlet;

/**
 * Base of the applet handlers. It lays the applet out with Thinlet and exchanges the handler's
 * values with the RTU over XML-RPC: an applet whose layout is /NAME.xml reads with NAME.get and
 * writes with NAME.set. Each value travels as a "key=value" string.
 */
public abstract class HandlerThinlet extends Thinlet implements PropertyChangeListener {

	/** Time between two reads of a diagnostics applet, in milliseconds. */
	private static final long POLLING_PERIOD = 1000;

	/** The last list read from the RTU. */
	protected Vector paramsReceived = new Vector();

	/** The list that getParams builds for the RTU. */
	protected Vector paramsSend = new Vector();

	/** Why isValidConfiguration refused; shown to the user. */
	protected String ErrorMsg = "";

	/** Texts of the "i18n.$KEY$" values. */
	protected ResourceBundle m_resourceBundle;

	private String name;

	/** Polls a diagnostics applet; null for a configuration applet. */
	private XmlRpcModel model;

	/** The dialog on screen, if any. */
	private Object dialog;

	public abstract void displayResult();

	public abstract void convertResult();

	public abstract boolean isValidConfiguration();

	public abstract Vector getParams();

	/**
	 * Fills the applet with the layout and points the shared connection at the server that the
	 * applet came from.
	 */
	private void initApplet(Applet parent, String xmlPath) {
		name = xmlPath.substring(1, xmlPath.lastIndexOf('.'));
		m_resourceBundle = ResourceBundle.getBundle("messages");
		try {
			add(parse(xmlPath));
		} catch (Exception e) {
			throw new IllegalArgumentException(e.toString());
		}
		parent.setLayout(new BorderLayout());
		parent.add(this, BorderLayout.CENTER);
		XmlRpcConnection.getInstance().setServer(parent.getCodeBase().getAuthority() + "/RPC2");
	}

	/**
	 * Shows the applet, then reads NAME.get now and at each period; every outcome reaches
	 * propertyChange, a VALUE with the list read as new value.
	 */
	protected void InitDiagApplet(Applet parent, String xmlPath) {
		initApplet(parent, xmlPath);
		model = new XmlRpcModel() {
			protected void fire(String property, Object oldValue, Object newValue) {
				super.fire(property, oldValue, ((XmlRpcCall) newValue).getResult());
			}
		};
		model.setConnection(XmlRpcConnection.getInstance());
		model.setCall(name + ".get", new Vector());
		model.addPropertyChangeListener(this);
		model.setProvider(new EventProvider(POLLING_PERIOD));
	}

	/** Shows the applet with the values that NAME.get reads once. */
	protected void InitConfApplet(Applet parent, String xmlPath) {
		initApplet(parent, xmlPath);
		Vector result = (Vector) XmlRpcConnection.getInstance().execute(name + ".get",
				new Vector());
		if (result != null) {
			paramsReceived = result;
			convertResult();
			displayResult();
		}
	}

	/** Stops the polling, if any. */
	public void release() {
		if (model != null)
			model.release();
	}

	/**
	 * Shows the value of each field of kind "tf" as text and of kind "ch" as a check box ("1" is
	 * checked); kind "" is not shown.
	 */
	protected void baseDisplayResult(String[][] fields, String[] values) {
		for (int i = 0; i < fields.length; i++) {
			if (fields[i][1].equals("tf"))
				displayTextField(fields[i][0], values[i]);
			else if (fields[i][1].equals("ch"))
				setBoolean(find(fields[i][0]), "selected", values[i].equals("1"));
		}
	}

	/** Sets each value from the received entry of the same key, or to "" when there is none. */
	protected void baseConvertResult(String[][] fields, String[] values) {
		for (int i = 0; i < fields.length; i++)
			values[i] = "";
		for (int j = 0; j < paramsReceived.size(); j++) {
			String param = (String) paramsReceived.elementAt(j);
			for (int i = 0; i < fields.length; i++)
				if (param.startsWith(fields[i][0] + "="))
					values[i] = ExtractParamValue(param);
		}
	}

	/** Shows a VALUE event's list; any other event shows "???" everywhere. */
	protected void basePropertyChange(PropertyChangeEvent evt, String[] values) {
		if (evt.getPropertyName() == "VALUE") {
			paramsReceived = (Vector) evt.getNewValue();
			convertResult();
		} else {
			for (int i = 0; i < values.length; i++)
				values[i] = "???";
		}
		displayResult();
	}

	/** Shows a value in a widget; a value "i18n.KEY" is shown as the bundle's text for KEY. */
	protected void displayTextField(String widget, String value) {
		if (value.startsWith("i18n."))
			value = m_resourceBundle.getString(value.substring(5));
		setString(find(widget), "text", value);
	}

	/** The value of a "key=value" string. */
	protected String ExtractParamValue(String param) {
		return param.substring(param.indexOf('=') + 1);
	}

	protected void addParamConst(String key, String value) {
		paramsSend.addElement(key + "=" + value);
	}

	protected void addParamTextField(String widget) {
		addParamConst(widget, getString(find(widget), "text"));
	}

	protected void addParamCheckBox(String widget) {
		addParamConst(widget, getBoolean(find(widget), "selected") ? "1" : "0");
	}

	public void displayDialog(String xmlPath) {
		try {
			dialog = parse(xmlPath);
			add(dialog);
		} catch (Exception e) {
			displayTextField("message", e.toString());
		}
	}

	public void closeDialogBox() {
		if (dialog != null)
			remove(dialog);
		dialog = null;
	}

	/** The Apply button. */
	public void actionApply() {
		actionOk();
	}

	/**
	 * Writes getParams() with NAME.set when the configuration is valid. The outcome is shown in
	 * the widget "message".
	 */
	public void actionOk() {
		if (!isValidConfiguration()) {
			displayTextField("message", ErrorMsg);
			return;
		}
		paramsSend = new Vector();
		if (XmlRpcConnection.getInstance().execute(name + ".set", getParams()) == null)
			displayTextField("message", "The RTU did not take the configuration");
		else
			displayTextField("message", "The RTU took the configuration");
	}
}
