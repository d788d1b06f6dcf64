/*
 * Each test gets a fresh RtuStandIn on a free port, so a set in one test never leaks into another;
 * start gives the applet a codebase on that port, the helpers read and drive widgets through the
 * handler, and set and get reach the server's lists directly, not over HTTP.
 */
package com.belsaria.applet;

import static org.junit.Assert.assertEquals;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.AbstractButton;

import org.junit.After;
import org.junit.Before;

import rtu.RtuStandIn;

/**
 * Runs an applet as the host does, its codebase on an RTU stand-in that serves rtu-sample.txt.
 */
public abstract class AppletTestCase {

	protected RtuStandIn rtu;

	protected Applet applet;

	protected HandlerThinlet handler;

	@Before
	public void startRtu() throws Exception {
		rtu = new RtuStandIn("rtu-sample.txt", 0);
	}

	@After
	public void stop() {
		// destroy calls the handler's release, which stops the polling before the server goes
		// away; applet stays null when a test never started one.
		if (applet != null)
			applet.destroy();
		rtu.stop();
	}

	protected void start(Applet applet) {
		start(applet, rtu.getPort());
	}

	protected void start(Applet applet, final int port) {
		this.applet = applet;
		applet.setStub(new AppletStub() {
			public boolean isActive() {
				return true;
			}

			public URL getDocumentBase() {
				return getCodeBase();
			}

			public URL getCodeBase() {
				try {
					// initApplet takes this URL's authority, localhost:PORT, and points the shared
					// connection at localhost:PORT/RPC2.
					return new URL("http://localhost:" + port + "/");
				} catch (MalformedURLException e) {
					throw new IllegalStateException(e.toString());
				}
			}

			public String getParameter(String name) {
				return null;
			}

			public AppletContext getAppletContext() {
				return null;
			}

			public void appletResize(int width, int height) {
			}
		});
		applet.init();
		// init adds the handler to the applet as its only component, so index 0 is the handler.
		handler = (HandlerThinlet) applet.getComponent(0);
	}

	protected String text(String widget) {
		return handler.getString(handler.find(widget), "text");
	}

	/**
	 * doClick runs the button's action on this thread, so the action has finished when click
	 * returns.
	 */
	protected void click(String button) {
		((AbstractButton) handler.find(button)).doClick();
	}

	/** Waits up to five seconds, some polls, for the widget to show the text. */
	protected void waitText(String widget, String expected) throws InterruptedException {
		for (int i = 0; i < 50 && !expected.equals(text(widget)); i++)
			Thread.sleep(100);
		assertEquals(widget, expected, text(widget));
	}

	protected static String bundle(String key) {
		return ResourceBundle.getBundle("messages").getString(key);
	}

	protected void set(String name, String[] params) throws Exception {
		rtu.execute(name + ".set", new Vector(Arrays.asList(params)));
	}

	protected Vector get(String name) throws Exception {
		return (Vector) rtu.execute(name + ".get", new Vector());
	}
}
