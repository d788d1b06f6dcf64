package com.belsaria.b.a;

import com.belsaria.a.a.EventProvider;
import com.belsaria.a.a.EventProviderListener;
import com.belsaria.b.XmlRpcConnection;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.EventObject;
import java.util.Vector;

/**
 * Runs the configured call on each handleEvent(). The outcome goes to listeners as VALUE,
 * NO_CONNECTION or COM_ERROR, with the call object as the new value.
 */
public class XmlRpcModel implements EventProviderListener {

	
	private PropertyChangeSupport changeSupport = new PropertyChangeSupport(
			this);

	protected XmlRpcCall call;
	
	protected EventProvider provider;
	
	protected XmlRpcConnection connection;
	
	private boolean disabled;

	public XmlRpcModel() {
		call = new XmlRpcCall();
		disabled = false;
	}

	public void setConnection(XmlRpcConnection connection) {
		this.connection = connection;
	}
	
	/**
	 * method must not be null; params may be.
	 */
	synchronized public void setCall(String method, Vector params) {
		if (method == null)
			throw new IllegalArgumentException("Missng method name");
		this.call.setMethod(method);
		this.call.setParams(params);
	}
	
	/**
	 * provider must be non-null, because it is dereferenced at once.
	 */
	public synchronized void setProvider(EventProvider provider) {
		this.provider = provider;
		this.provider.addListener(this);
		disabled = false;
	}
	
	/**
	 * Once provider is null, a second call does nothing.
	 */
	public synchronized void release() {
		if (provider != null) {
			provider.removeListener(this);
			provider.stop();
			provider = null;
		}
	}
	
	/**
	 * Add a PropertyChangeListener for all properties
	 * 
	 * @param listener
	 *            The PropertyChangeListener to be added
	 */
	public synchronized void addPropertyChangeListener(
			PropertyChangeListener listener) {
		changeSupport.addPropertyChangeListener(listener);
	}

	/**
	 * Remove a PropertyChangeListener registered for all properties
	 * 
	 * @param listener
	 *            The PropertyChangeListener to be removed
	 */
	public synchronized void removePropertyChangeListener(
			PropertyChangeListener listener) {
		changeSupport.removePropertyChangeListener(listener);
	}

	/**
	 * Callers always pass null as oldValue, so every event fires, even when the same call object
	 * is sent again.
	 */
	protected void fire(String name, Object oldValue, Object newValue) {
		changeSupport.firePropertyChange(name, oldValue, newValue);
	}

	public void handleEvent(EventObject ev) {
		if (disabled)
			return;
		if (connection == null) {
			// The result is cleared before firing, so listeners see no stale result; the method and
			// params stay for the next request.
			this.call.setResult(null);
			fire("NO_CONNECTION", null, this.call);
			return;
		}
		try {
			// Locking the shared connection keeps the request and its VALUE event together as one
			// unit.
			synchronized (connection) {
				// A non-Vector result throws ClassCastException, which is reported as COM_ERROR, and
				// so is the null that execute returns on a fault or an I/O error.
				call.setResult((Vector)connection.execute(call.getMethod(), 
						call.getParams())
						);
				fire(call.getResult() == null ? "COM_ERROR" : "VALUE", null, call);
			}
		} catch (Exception e) {
			this.call.setResult(null);
			fire("COM_ERROR", null, this.call);
		}
	}
}
