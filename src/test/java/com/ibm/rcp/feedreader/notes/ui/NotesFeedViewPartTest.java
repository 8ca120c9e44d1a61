/*
 * Tests the Feeds view on a real SWT Shell against feed files written into a temporary folder,
 * which reaches the model adapter through the feeds.content.folder system property. setUp writes
 * the feeds before the view is created, so the first load already sees them. Panes and the status
 * label are found by walking the shell's widget tree, so layout changes break these lookups.
 * Background jobs are awaited with waitFor, which pumps the display so that UI updates posted by
 * jobs can run.
 */
package com.ibm.rcp.feedreader.notes.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.icu.text.DateFormat;
import com.ibm.rcp.feedreader.notes.ui.prefs.NotesFeedReaderPreferencePage;
import com.ibm.workplace.notes.dbhandler.internal.DbLifecycleService;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.preference.PreferenceDialog;
import org.eclipse.jface.preference.PreferenceManager;
import org.eclipse.jface.preference.PreferenceNode;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.Tree;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The jobs of the Feeds view, run through NotesFeedViewPart on a Shell.
 */
public class NotesFeedViewPartTest {

	@Rule
	public TemporaryFolder _folder = new TemporaryFolder();

	private final Display _display = Display.getDefault();
	private final Date _today = new Date();
	/**
	 * 3 * 24 * 3600 * 1000 = 259,200,000 ms, which is three days back, so this entry is not from
	 * today and gets the long date form.
	 */
	private final Date _earlier = new Date(_today.getTime() - 3 * 24 * 3600 * 1000L);
	private Shell _shell;
	private NotesFeedViewPart _view;

	@Before
	public void setUp() throws Exception {
		System.setProperty("feeds.content.folder", _folder.getRoot().getPath());
		// A2's link contains a space, and A3 has no date, so its Published cell must stay empty.
		feed("a.xml", "Alpha", item("A1", "http://localhost/a1", _today) + item("A2", "http://localhost/a 2", _earlier)
				+ item("A3", "http://localhost/a3", null));
		feed("b.xml", "Beta", item("B1", "http://localhost/b1", _earlier));
		// This file fails to parse, so ModelAdapter logs it and skips it, which leaves two
		// subscriptions.
		Files.writeString(new File(_folder.getRoot(), "broken.xml").toPath(), "not a feed");
		_shell = new Shell(_display);
		_view = new NotesFeedViewPart();
		_view.createPartControl(_shell);
	}

	@After
	public void tearDown() {
		_view.dispose();
		_shell.dispose();
	}

	@Test
	public void showsSubscriptionsAndEntriesWithNotesDates() {
		Table subscriptions = (Table) pane(0);
		assertEquals(2, subscriptions.getItemCount());
		assertEquals("Alpha", subscriptions.getItem(0).getText(0));
		Table entries = (Table) pane(1);
		// All subscriptions are shown at start, so the table holds Alpha's 3 entries plus Beta's
		// 1.
		assertEquals(4, entries.getItemCount());
		// Today's date is expected as a short time only, and older dates as a long date with a
		// short time.
		assertEquals(DateFormat.getTimeInstance(DateFormat.SHORT).format(_today), entries.getItem(0).getText(1));
		assertEquals(DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT).format(_earlier),
				entries.getItem(1).getText(1));
		assertEquals("", entries.getItem(2).getText(1));
		Tree tree = (Tree) pane(2);
		assertEquals(2, tree.getItemCount());
		assertEquals("Beta", tree.getItem(1).getText());
		assertEquals("B1", tree.getItem(1).getItem(0).getText(0));
		assertEquals(3, tree.getItem(0).getItemCount());
	}

	@Test
	public void doubleClickOnEntryLaunchesItsLink() {
		AtomicInteger launched = new AtomicInteger();
		JobChangeAdapter listener = new JobChangeAdapter() {
			public void done(IJobChangeEvent event) {
				if (event.getJob().getName().equals("Launch Feed Item")) {
					launched.incrementAndGet();
				}
			}
		};
		Job.getJobManager().addJobChangeListener(listener);
		try {
			Table entries = (Table) pane(1);
			// Row 1 is the link with a space. Each double click must finish exactly one more
			// launch job before the next row is clicked.
			for (int row = 0; row < 2; row++) {
				Event event = new Event();
				event.item = entries.getItem(row);
				entries.notifyListeners(SWT.DefaultSelection, event);
				int expected = row + 1;
				waitFor(() -> launched.get() == expected);
			}
		} finally {
			Job.getJobManager().removeJobChangeListener(listener);
		}
	}

	@Test
	public void replicationOfFeedContentReloadsAndKeepsSelection() throws Exception {
		Table subscriptions = (Table) pane(0);
		// setSelection fires no event, so the Selection event is sent by hand. The table's
		// listener then marks only Beta as selected, which leaves 1 entry.
		subscriptions.setSelection(1);
		subscriptions.notifyListeners(SWT.Selection, new Event());
		assertEquals(1, ((Table) pane(1)).getItemCount());
		feed("c.xml", "Gamma", item("C1", "http://localhost/c1", _today));

		// Replication of this other database must not reload the cached subscriptions, so Gamma
		// stays hidden even after the jobs go idle.
		DbLifecycleService.getService().dbReplicated(null, "", "names.nsf");
		waitFor(() -> Job.getJobManager().isIdle());
		assertEquals(2, subscriptions.getItemCount());

		// Content replication must reload the subscriptions. Files sort as a, b, c, so Beta stays
		// at index 1 and keeps its selection. The status label is the second child of the top
		// composite.
		DbLifecycleService.getService().dbReplicated(null, "", "LocalFeedContent.nsf");
		Label status = (Label) ((Composite) _shell.getChildren()[0]).getChildren()[1];
		waitFor(() -> subscriptions.getItemCount() == 3
				&& status.getText().equals(NotesUIMessages.msg_status_refreshing_after_content_db_replication));
		assertArrayEquals(new int[] { 1 }, subscriptions.getSelectionIndices());
		assertEquals("B1", ((Table) pane(1)).getItem(0).getText(0));

		// Once the selected Beta is deleted, the expected result is all rows selected and Alpha's
		// 3 entries plus Gamma's 1.
		new File(_folder.getRoot(), "b.xml").delete();
		DbLifecycleService.getService().dbReplicated(null, "", Constants.DATABASE_NAME_FEED_CONTENT);
		waitFor(() -> subscriptions.getItemCount() == 2);
		waitFor(() -> Job.getJobManager().isIdle());
		assertEquals(2, subscriptions.getSelectionCount());
		assertEquals(4, ((Table) pane(1)).getItemCount());
	}

	@Test
	public void preferencePageSetsPollingIntervalOfTheView() {
		// The dialog does not block, so the test can reach the spinner, which starts at the
		// configured 60 minutes.
		NotesFeedReaderPreferencePage page = new NotesFeedReaderPreferencePage();
		PreferenceManager manager = new PreferenceManager();
		manager.addToRoot(new PreferenceNode(NotesFeedReaderPreferencePage.PREF_PAGE_ID, page));
		PreferenceDialog dialog = new PreferenceDialog(_shell, manager);
		dialog.setBlockOnOpen(false);
		dialog.open();
		Spinner minutes = (Spinner) ((Composite) ((Composite) page.getControl()).getChildren()[0]).getChildren()[1];
		assertEquals(60, minutes.getSelection());
		minutes.setSelection(15);
		// Pressing the default button is expected to store the new interval in the view's job
		// manager.
		dialog.getShell().getDefaultButton().notifyListeners(SWT.Selection, new Event());
		assertEquals(15, _view.getModelAdapter().getJobManager().getPollingInterval());
	}

	private org.eclipse.swt.widgets.Control pane(int index) {
		return ((SashForm) ((Composite) _shell.getChildren()[0]).getChildren()[0]).getChildren()[index];
	}

	/**
	 * Waits up to 10 s. It sleeps 10 ms only when no UI event was waiting, and an interrupt is
	 * turned into a test failure.
	 */
	private void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			if (!_display.readAndDispatch()) {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			}
		}
	}

	private void feed(String name, String title, String items) throws Exception {
		Files.writeString(new File(_folder.getRoot(), name).toPath(),
				"<rss version=\"2.0\"><channel><title>" + title + "</title>" + items + "</channel></rss>");
	}

	private static String item(String title, String link, Date date) {
		// The date uses the US locale so that English day and month names are written whatever the
		// default locale is. A null date leaves out pubDate.
		return "<item><title>" + title + "</title><link>" + link + "</link>" + (date == null ? ""
				: "<pubDate>" + new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).format(date) + "</pubDate>")
				+ "</item>";
	}
}
