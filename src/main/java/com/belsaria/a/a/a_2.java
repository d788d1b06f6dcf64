package com.belsaria.a.a;

import java.util.EventObject;

/**
 * Listener of an event provider (b_2): a() is called on each of its events.
 */
public interface a_2 {

	public void a(EventObject ev);
}
