/*
 * STAND-IN for the Thinlet GUI toolkit, which no package registry serves. Own code, written from
 * what the applets call, with Swing inside; it holds only those members. A layout is an XML file
 * on the class path: panel and dialog (children in "columns" columns, one by default), label,
 * textfield ("editable"), checkbox, button ("action": a public method of this object, called on a
 * click) and combobox with its choice items; "name" makes a widget findable, "text" sets its text.
 */
package thinlet;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.text.JTextComponent;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Thinlet extends JPanel {

	/** Every named widget parsed so far, by name. */
	private Hashtable widgets = new Hashtable();

	public Thinlet() {
		super(new BorderLayout());
	}

	/**
	 * Builds the widgets of a layout file found on the class path, and returns its root: a
	 * component, or a window for a dialog.
	 */
	public Object parse(String path) throws IOException {
		InputStream in = getClass().getResourceAsStream(path);
		if (in == null)
			throw new IOException(path + " is not on the class path");
		try {
			return create(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
					.getDocumentElement());
		} catch (Exception e) {
			throw new IOException(path + ": " + e);
		} finally {
			in.close();
		}
	}

	private Object create(Element element) {
		String tag = element.getTagName();
		String text = element.getAttribute("text");
		JComponent widget;
		if (tag.equals("label"))
			widget = new JLabel(text);
		else if (tag.equals("textfield")) {
			JTextField field = new JTextField(text, 12);
			field.setEditable(!"false".equals(element.getAttribute("editable")));
			widget = field;
		} else if (tag.equals("checkbox"))
			widget = new JCheckBox(text);
		else if (tag.equals("button"))
			widget = button(text, element.getAttribute("action"));
		else if (tag.equals("combobox"))
			widget = new JComboBox();
		else
			widget = new JPanel(new GridBagLayout());
		if (element.hasAttribute("name"))
			widgets.put(element.getAttribute("name"), widget);

		int columns = element.hasAttribute("columns") ? Integer.parseInt(element
				.getAttribute("columns")) : 1;
		NodeList children = element.getChildNodes();
		int count = 0;
		for (int i = 0; i < children.getLength(); i++) {
			if (!(children.item(i) instanceof Element))
				continue;
			Element child = (Element) children.item(i);
			if (widget instanceof JComboBox) {
				((JComboBox) widget).addItem(new Choice(child.getAttribute("text")));
				continue;
			}
			GridBagConstraints constraints = new GridBagConstraints();
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.insets = new Insets(2, 4, 2, 4);
			constraints.weightx = 1;
			if (++count % columns == 0)
				constraints.gridwidth = GridBagConstraints.REMAINDER;
			widget.add((Component) create(child), constraints);
		}
		if (!tag.equals("dialog"))
			return widget;
		JDialog dialog = new JDialog();
		dialog.setTitle(text);
		dialog.getContentPane().add(widget);
		return dialog;
	}

	private JButton button(String text, final String action) {
		JButton button = new JButton(text);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				try {
					Thinlet.this.getClass().getMethod(action, new Class[0]).invoke(Thinlet.this,
							new Object[0]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		return button;
	}

	/**
	 * Shows what parse returned: a dialog as a window of its own, anything else as the content.
	 */
	public void add(Object component) {
		if (component instanceof Window) {
			Window window = (Window) component;
			window.pack();
			window.setLocationRelativeTo(this);
			window.setVisible(true);
		} else {
			super.add(new JScrollPane((Component) component), BorderLayout.CENTER);
			revalidate();
		}
	}

	/** Closes a dialog that add showed. */
	public void remove(Object dialog) {
		((Window) dialog).dispose();
	}

	public Object find(String name) {
		return widgets.get(name);
	}

	/** The "text" of a text field, button, label or combobox item. */
	public String getString(Object component, String key) {
		if (component instanceof JTextComponent)
			return ((JTextComponent) component).getText();
		if (component instanceof AbstractButton)
			return ((AbstractButton) component).getText();
		return ((JLabel) component).getText();
	}

	/**
	 * Sets the "tooltip" of any widget, or the "text" of a text field or label. A combobox shows
	 * its selected item.
	 */
	public void setString(Object component, String key, String value) {
		if (key.equals("tooltip"))
			((JComponent) component).setToolTipText(value);
		else if (component instanceof JTextComponent)
			((JTextComponent) component).setText(value);
		else if (component instanceof JLabel)
			((JLabel) component).setText(value);
	}

	/** Whether a check box is "selected". */
	public boolean getBoolean(Object component, String key) {
		return ((AbstractButton) component).isSelected();
	}

	/** Sets whether a widget is "visible", or a check box "selected". */
	public void setBoolean(Object component, String key, boolean value) {
		if (key.equals("visible"))
			((Component) component).setVisible(value);
		else
			((AbstractButton) component).setSelected(value);
	}

	/** Sets the "selected" index of a combobox, or the "height" of a widget. */
	public void setInteger(Object component, String key, int value) {
		if (key.equals("selected"))
			((JComboBox) component).setSelectedIndex(value);
		else {
			JComponent widget = (JComponent) component;
			widget.setPreferredSize(new Dimension(widget.getPreferredSize().width, value));
			widget.revalidate();
		}
	}

	public int getSelectedIndex(Object combobox) {
		return ((JComboBox) combobox).getSelectedIndex();
	}

	public Object getSelectedItem(Object combobox) {
		return ((JComboBox) combobox).getSelectedItem();
	}

	/** A combobox item, shown by its text. */
	private static class Choice extends JLabel {

		Choice(String text) {
			super(text);
		}

		public String toString() {
			return getText();
		}
	}
}
