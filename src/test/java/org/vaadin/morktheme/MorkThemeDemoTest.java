/*
 * Tests a Vaadin theme demo by building a fresh application before each test and driving its
 * widgets directly from code. The helpers find widgets by their position in the main window's left
 * and right layouts. Index 0 on the left is the theme select and index 1 is the button that opens
 * a copy. Index 0 on the right is the combo box that picks a style name.
 */
package org.vaadin.morktheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.vaadin.terminal.Sizeable;
import com.vaadin.ui.Button;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.Component;
import com.vaadin.ui.NativeSelect;
import com.vaadin.ui.Window;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class MorkThemeDemoTest {

	MorkThemeDemo app;
	MorkThemeDemo.MainWindow main;

	@Before
	public void start() {
		app = new MorkThemeDemo();
		app.init();
		main = (MorkThemeDemo.MainWindow) app.getMainWindow();
	}

	/**
	 * Splits the space-separated style names and matches whole names, so "olive emphasize"
	 * contains "olive" but "olive-x" would not.
	 */
	static boolean hasStyle(Component c, String style) {
		return Arrays.asList(c.getStyleName().split(" ")).contains(style);
	}

	static List<Component> children(MorkThemeDemo.MainWindow w) {
		List<Component> list = new ArrayList<Component>();
		for (Iterator<Component> it = w.right.getComponentIterator(); it.hasNext();) {
			list.add(it.next());
		}
		return list;
	}

	static void applyStyle(MorkThemeDemo.MainWindow w, Object style) {
		((ComboBox) w.right.getComponent(0)).setValue(style);
	}

	static MorkThemeDemo.MainWindow openCopy(MorkThemeDemo.MainWindow w) {
		Button open = (Button) w.left.getComponent(1);
		// Acts like a client click by sending the button's "state" variable as true.
		open.changeVariables(open, Collections.<String, Object> singletonMap("state", true));
		// Looks through the application main window's subwindows and returns the first one that is
		// a MainWindow, or null if there is none.
		for (Window child : w.getApplication().getMainWindow().getChildWindows()) {
			if (child instanceof MorkThemeDemo.MainWindow) {
				return (MorkThemeDemo.MainWindow) child;
			}
		}
		return null;
	}

	@Test
	public void startsWithMorkThemeAndTwoSubwindows() {
		assertEquals("mork", app.getTheme());
		assertEquals("mork", ((NativeSelect) main.left.getComponent(0)).getValue());
		int emphasized = 0;
		// Both starting subwindows have the same caption, and exactly one of them carries
		// "emphasize".
		assertEquals(2, main.getChildWindows().size());
		for (Window w : main.getChildWindows()) {
			assertEquals("A window", w.getCaption());
			if (hasStyle(w, "emphasize")) {
				emphasized++;
			}
		}
		assertEquals(1, emphasized);
	}

	@Test
	public void setThemeSwitchesTheApplication() {
		((NativeSelect) main.left.getComponent(0)).setValue("runo");
		assertEquals("runo", app.getTheme());
		// The select of a copy opened as a subwindow switches the whole application too.
		MorkThemeDemo.MainWindow copy = openCopy(main);
		((NativeSelect) copy.left.getComponent(0)).setValue("reindeer");
		assertEquals("reindeer", app.getTheme());
		assertEquals("reindeer", main.getTheme());
	}

	@Test
	public void openInSubwindowAddsAStyledCopy() {
		MorkThemeDemo.MainWindow copy = openCopy(main);
		// The copy becomes a third subwindow next to the two starting ones.
		assertEquals(3, main.getChildWindows().size());
		assertEquals(80, copy.getWidth(), 0);
		assertEquals(Sizeable.UNITS_PERCENTAGE, copy.getWidthUnits());
		assertEquals(80, copy.getHeight(), 0);
		assertEquals(Sizeable.UNITS_PERCENTAGE, copy.getHeightUnits());
		assertTrue(hasStyle(copy, "emphasize"));
		for (Component c : children(copy)) {
			assertTrue(hasStyle(c, "emphasize"));
		}
		// Each copy keeps its own style: restyling it leaves the main window as it was.
		applyStyle(copy, "olive");
		assertTrue(hasStyle(main, "emphasize"));
		assertFalse(hasStyle(main, "olive"));
	}

	@Test
	public void applyStyleNameSwapsTheRightColumnAndWindow() {
		List<Component> right = children(main);
		for (Component c : right) {
			assertTrue(hasStyle(c, "emphasize"));
		}
		applyStyle(main, "olive");
		// The window itself is added to the list, so the same loops check it along with its right
		// column.
		right.add(main);
		for (Component c : right) {
			assertTrue(hasStyle(c, "olive"));
			assertFalse(hasStyle(c, "emphasize"));
		}
		Component lightPanel = main.left.getComponent(4);
		// Applying a style leaves the left column alone, so this panel still has exactly "light".
		assertEquals("light", lightPanel.getStyleName());
		// A null value clears the style, so neither "olive" nor "emphasize" is left.
		applyStyle(main, null);
		for (Component c : right) {
			assertFalse(hasStyle(c, "olive"));
			assertFalse(hasStyle(c, "emphasize"));
		}
	}
}
