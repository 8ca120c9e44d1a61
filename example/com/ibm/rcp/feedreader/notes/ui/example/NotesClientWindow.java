/* Stands in for the Notes client window that shows the Feeds view. */
package com.ibm.rcp.feedreader.notes.ui.example;

import com.ibm.rcp.feedreader.notes.ui.Constants;
import com.ibm.rcp.feedreader.notes.ui.NotesFeedViewPart;
import com.ibm.rcp.feedreader.notes.ui.prefs.NotesFeedReaderPreferencePage;
import com.ibm.workplace.notes.dbhandler.internal.DbLifecycleService;

import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MenuItem;
import org.eclipse.swt.widgets.Shell;

/** A window with the Feeds view and a File menu with Preferences and Replicate. */
public class NotesClientWindow {

	/** Opens the window until it is closed. */
	public static void main(String[] args) {
		// Every widget below belongs to this display, so it is created first and disposed last,
		// after the event loop ends.
		Display display = new Display();
		Shell shell = new Shell(display);
		shell.setText("Feeds - Notes");
		shell.setLayout(new FillLayout());
		Menu bar = new Menu(shell, SWT.BAR);
		shell.setMenuBar(bar);
		// A cascade item in the bar opens the drop-down menu attached to it; Preferences and
		// Replicate become its entries.
		MenuItem file = new MenuItem(bar, SWT.CASCADE);
		file.setText("&File");
		Menu menu = new Menu(shell, SWT.DROP_DOWN);
		file.setMenu(menu);
		MenuItem preferences = new MenuItem(menu, SWT.PUSH);
		preferences.setText("&Preferences...");
		// Each click builds a new page and manager, with the page as the only root node under its
		// own ID.
		preferences.addListener(SWT.Selection, e -> {
			NotesFeedReaderPreferencePage page = new NotesFeedReaderPreferencePage();
			page.setTitle("Feeds");
			PreferenceManager manager = new PreferenceManager();
			manager.addToRoot(new PreferenceNode(NotesFeedReaderPreferencePage.PREF_PAGE_ID, page));
			new PreferenceDialog(shell, manager).open();
		});
		MenuItem replicate = new MenuItem(menu, SWT.PUSH);
		replicate.setText("&Replicate");
		// Tells the lifecycle service that the feed content database, named by its constant, was
		// replicated.
		replicate.addListener(SWT.Selection,
				e -> DbLifecycleService.getService().dbReplicated(null, "", Constants.DATABASE_NAME_FEED_CONTENT));
		NotesFeedViewPart view = new NotesFeedViewPart();
		// The view's controls are built directly in the shell, so FillLayout lets them take up the
		// whole window.
		view.createPartControl(shell);
		shell.setSize(1100, 500);
		shell.open();
		// Dispatches events until the shell closes, and sleeps whenever the queue is empty.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		// The view is disposed before the display it draws on.
		view.dispose();
		display.dispose();
	}
}
