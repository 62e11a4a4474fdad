/*
 * Builds a Vaadin application that opens a main window with two columns of sample components and
 * adds two floating subwindows, one plain and one styled "emphasize". The main window's left
 * column has a theme selector bound to the application's theme, and its right column has a combo
 * box that applies a style name to every right-hand component and to the window. Each "Open in
 * subwindow" button creates another MainWindow and adds it as a subwindow of the application's
 * main window, so the layout can be shown nested.
 */
package org.vaadin.morktheme;

import com.vaadin.Application;
import com.vaadin.data.Property;
import com.vaadin.data.util.MethodProperty;
import com.vaadin.ui.Accordion;
import com.vaadin.ui.Button;
import com.vaadin.ui.ComboBox;
import com.vaadin.ui.Component;
import com.vaadin.ui.HorizontalLayout;
import com.vaadin.ui.Label;
import com.vaadin.ui.NativeSelect;
import com.vaadin.ui.Panel;
import com.vaadin.ui.TabSheet;
import com.vaadin.ui.Table;
import com.vaadin.ui.Tree;
import com.vaadin.ui.VerticalLayout;
import com.vaadin.ui.Window;

import java.util.Iterator;

public class MorkThemeDemo extends Application {

	@Override
	public void init() {
		setMainWindow(new MainWindow());
		// The theme is set after the main window is installed; the theme selector in MainWindow
		// reads it through its property binding.
		setTheme("mork");

		Window w = new Window("A window");
		getMainWindow().addWindow(w);
		w.addComponent(new Label("Some content"));
		w.addComponent(new Button("Save"));

		w = new Window("A window");
		// Same content as the first subwindow, but with the "emphasize" style name, so both
		// variants appear side by side.
		w.setStyleName("emphasize");
		getMainWindow().addWindow(w);
		w.addComponent(new Label("Some content"));
		w.addComponent(new Button("Save"));
	}

	class MainWindow extends Window {

		VerticalLayout left = new VerticalLayout();
		VerticalLayout right = new VerticalLayout();
		/**
		 * Style name currently applied by the right-hand combo box; null until the first
		 * selection, and it is read as the old style to remove on the next change.
		 */
		String currentStyle = null;

		MainWindow() {
			HorizontalLayout h = new HorizontalLayout();
			h.setSpacing(true);
			h.setMargin(true);
			h.setWidth("100%");
			setContent(h);
			h.addComponent(left);
			h.addComponent(right);
			NativeSelect cb = new NativeSelect("Set theme");
			left.addComponent(cb);
			cb.addItem("mork");
			cb.addItem("runo");
			cb.addItem("reindeer");
			cb.setNullSelectionAllowed(false);
			// Binds the selection to the application's theme getter and setter, so the initial
			// selection reflects the current theme.
			cb.setPropertyDataSource(new MethodProperty(MorkThemeDemo.this, "theme"));
			cb.setImmediate(true);
			cb.addListener(new Property.ValueChangeListener() {

				@Override
				public void valueChange(Property.ValueChangeEvent event) {
					// Null selection is disallowed, so the value is one of the three listed theme
					// names.
					MorkThemeDemo.this.setTheme("" + event.getProperty().getValue());

				}
			});

			left.setSpacing(true);
			left.addComponent(new Button("Open in subwindow", new Button.ClickListener() {

				@Override
				public void buttonClick(Button.ClickEvent event) {
					Window w = new MainWindow();
					// getMainWindow() resolves to the application, so even a nested MainWindow
					// adds its new window to the top-level main window rather than to itself.
					getMainWindow().addWindow(w);
					w.setWidth("80%");
					w.setHeight("80%");

				}
			}));
			Panel p = new Panel("A panel");
			p.addComponent(new Label("Some content"));
			left.addComponent(p);
			p = new Panel();
			p.addComponent(new Label("Some content"));
			left.addComponent(p);

			p = new Panel("Light panel");
			p.setStyleName("light");
			p.addComponent(new Label("Some content"));
			left.addComponent(p);
			p = new Panel();
			p.setStyleName("light");
			p.addComponent(new Label("Some content"));
			left.addComponent(p);

			ComboBox combo = new ComboBox();
			left.addComponent(combo);
			// Adds 15 items with generated ids and no captions.
			for (int i = 0; i < 15; i++) {
				combo.addItem();
			}

			Table tbl = new Table();
			tbl.setWidth("100%");
			tbl.setHeight("150px");
			tbl.setColumnCollapsingAllowed(true);
			tbl.setColumnReorderingAllowed(true);
			left.addComponent(tbl);
			for (int i = 0; i < 25; i++) {
				tbl.addItem();
			}
			// Columns are added after the 25 rows exist; the default "value" fills that column for
			// every existing row.
			tbl.addContainerProperty("Column 1", String.class, "value");
			tbl.addContainerProperty("Column 2", String.class, "value");

			Tree tree = new Tree();
			left.addComponent(tree);
			// Builds two roots, each with two children, by reparenting each new item under the
			// most recent root.
			Object root = tree.addItem();
			Object child = tree.addItem();
			tree.setParent(child, root);
			child = tree.addItem();
			tree.setParent(child, root);
			root = tree.addItem();
			child = tree.addItem();
			tree.setParent(child, root);
			child = tree.addItem();
			tree.setParent(child, root);

			TabSheet ts = new TabSheet();
			left.addComponent(ts);
			ts.setWidth("100%");
			ts.setHeight("150px");
			ts.addTab(new Label("one"), "This is tab one", null);
			ts.addTab(new Label("two"), "This is tab two", null);
			ts.addTab(new Label("Three"), "Tab three", null);
			ts.addTab(new Label("four"), "4", null);

			Accordion acc = new Accordion();
			left.addComponent(acc);
			acc.setWidth("100%");
			acc.setHeight("200px");
			acc.addTab(new Label("one"), "This is tab one", null);
			acc.addTab(new Label("two"), "This is tab two", null);
			acc.addTab(new Label("Three"), "Tab three", null);
			acc.addTab(new Label("four"), "4", null);

			final ComboBox cb1 = new ComboBox("Apply styleName");
			// Typed names are accepted as new items, so any style name can be tried, not only the
			// two listed.
			cb1.setNewItemsAllowed(true);
			right.addComponent(cb1);
			cb1.addItem("emphasize");
			cb1.addItem("olive");
			cb1.setImmediate(true);
			cb1.addListener(new Property.ValueChangeListener() {

				@Override
				public void valueChange(Property.ValueChangeEvent event) {
					// The previous style is removed before the new one is added, so only one
					// selected style is active at a time; a null selection just clears the old
					// one.
					String oldStyle = currentStyle;
					currentStyle = (String) event.getProperty().getValue();
					// The combo box itself sits in the right column, so it is restyled too; the
					// left column is not touched.
					Iterator<Component> it = right.getComponentIterator();
					while (it.hasNext()) {
						Component c = it.next();
						c.removeStyleName(oldStyle);
						if (currentStyle != null) {
							c.addStyleName(currentStyle);
						}
					}
					// getWindow() here is the enclosing MainWindow, so a nested window restyles
					// only itself.
					getWindow().removeStyleName(oldStyle);
					if (currentStyle != null) {
						getWindow().addStyleName(currentStyle);
					}

				}
			});

			right.setSpacing(true);
			right.addComponent(new Button("Open in subwindow", new Button.ClickListener() {

				@Override
				public void buttonClick(Button.ClickEvent event) {
					Window w = new MainWindow();
					getMainWindow().addWindow(w);
					w.setWidth("80%");
					w.setHeight("80%");

				}
			}));
			Panel p1 = new Panel("A panel");
			p1.addComponent(new Label("Some content"));
			right.addComponent(p1);
			p1 = new Panel();
			p1.addComponent(new Label("Some content"));
			right.addComponent(p1);

			p1 = new Panel("Light panel");
			p1.setStyleName("light");
			p1.addComponent(new Label("Some content"));
			right.addComponent(p1);
			p1 = new Panel();
			p1.setStyleName("light");
			p1.addComponent(new Label("Some content"));
			right.addComponent(p1);

			ComboBox combo1 = new ComboBox();
			right.addComponent(combo1);
			for (int i = 0; i < 15; i++) {
				combo1.addItem();
			}

			Table tbl1 = new Table();
			tbl1.setWidth("100%");
			tbl1.setHeight("150px");
			tbl1.setColumnCollapsingAllowed(true);
			tbl1.setColumnReorderingAllowed(true);
			right.addComponent(tbl1);
			for (int i = 0; i < 25; i++) {
				tbl1.addItem();
			}
			tbl1.addContainerProperty("Column 1", String.class, "value");
			tbl1.addContainerProperty("Column 2", String.class, "value");

			Tree tree1 = new Tree();
			right.addComponent(tree1);
			Object root1 = tree1.addItem();
			Object child1 = tree1.addItem();
			tree1.setParent(child1, root1);
			child1 = tree1.addItem();
			tree1.setParent(child1, root1);
			root1 = tree1.addItem();
			child1 = tree1.addItem();
			tree1.setParent(child1, root1);
			child1 = tree1.addItem();
			tree1.setParent(child1, root1);

			TabSheet ts1 = new TabSheet();
			right.addComponent(ts1);
			ts1.setWidth("100%");
			ts1.setHeight("150px");
			ts1.addTab(new Label("one"), "This is tab one", null);
			ts1.addTab(new Label("two"), "This is tab two", null);
			ts1.addTab(new Label("Three"), "Tab three", null);
			ts1.addTab(new Label("four"), "4", null);

			Accordion acc1 = new Accordion();
			right.addComponent(acc1);
			acc1.setWidth("100%");
			acc1.setHeight("200px");
			acc1.addTab(new Label("one"), "This is tab one", null);
			acc1.addTab(new Label("two"), "This is tab two", null);
			acc1.addTab(new Label("Three"), "Tab three", null);
			acc1.addTab(new Label("four"), "4", null);

			// Selecting at the end fires the listener after every right-hand component exists, so
			// all of them start with "emphasize"; selecting earlier would skip components added
			// later.
			cb1.select("emphasize");

		}
	}

}
