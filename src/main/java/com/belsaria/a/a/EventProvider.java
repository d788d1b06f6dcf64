package com.belsaria.a.a;

import java.util.EventObject;
import java.util.Vector;

/**
 * Periodic event provider. Once a listener is added, its own daemon thread notifies every listener
 * at once and then each period, until stop() stops it.
 */
public class EventProvider implements Runnable {

	private Vector listeners = new Vector();

	private long period;

	private Thread thread;

	/**
	 * @param period
	 *            Time between two events, in milliseconds.
	 */
	public EventProvider(long period) {
		this.period = period;
	}

	public synchronized void addListener(EventProviderListener listener) {
		listeners.addElement(listener);
		if (thread == null) {
			thread = new Thread(this);
			thread.setDaemon(true);
			thread.start();
		}
	}

	public synchronized void removeListener(EventProviderListener listener) {
		listeners.removeElement(listener);
	}

	/**
	 * Stops the thread once the round of events in progress, if any, has ended.
	 */
	public synchronized void stop() {
		thread = null;
		notifyAll();
	}

	public void run() {
		EventObject ev = new EventObject(this);
		while (true) {
			Vector current;
			synchronized (this) {
				if (thread != Thread.currentThread())
					return;
				current = (Vector) listeners.clone();
			}
			for (int i = 0; i < current.size(); i++)
				((EventProviderListener) current.elementAt(i)).handleEvent(ev);
			synchronized (this) {
				try {
					if (thread == Thread.currentThread())
						wait(period);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}
}
