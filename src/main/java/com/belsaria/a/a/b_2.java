package com.belsaria.a.a;

import java.util.EventObject;
import java.util.Vector;

/**
 * Periodic event provider. Once a listener is added, its own daemon thread notifies every listener
 * at once and then each period, until c() stops it.
 */
public class b_2 implements Runnable {

	private Vector listeners = new Vector();

	private long period;

	private Thread thread;

	/**
	 * @param period
	 *            Time between two events, in milliseconds.
	 */
	public b_2(long period) {
		this.period = period;
	}

	public synchronized void a(a_2 listener) {
		listeners.addElement(listener);
		if (thread == null) {
			thread = new Thread(this);
			thread.setDaemon(true);
			thread.start();
		}
	}

	public synchronized void b(a_2 listener) {
		listeners.removeElement(listener);
	}

	/**
	 * Stops the thread once the round of events in progress, if any, has ended.
	 */
	public synchronized void c() {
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
				((a_2) current.elementAt(i)).a(ev);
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
