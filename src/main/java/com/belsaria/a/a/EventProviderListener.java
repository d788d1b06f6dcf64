package com.belsaria.a.a;

import java.util.EventObject;

/**
 * Listener of an EventProvider: handleEvent() is called on each of its events.
 */
public interface EventProviderListener {

	public void handleEvent(EventObject ev);
}
