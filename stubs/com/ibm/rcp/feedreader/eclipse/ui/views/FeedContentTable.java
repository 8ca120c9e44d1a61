/* Stand-in for the feed-reader Eclipse UI plug-in's entry list. */
package com.ibm.rcp.feedreader.eclipse.ui.views;

import com.ibm.rcp.feedreader.core.internal.interfaces.IFeedContentViewItem;
import com.ibm.rcp.feedreader.modeladapter.FeedSubscription;
import com.ibm.rcp.feedreader.modeladapter.interfaces.IModelAdapter;

import java.text.DateFormat;
import java.util.Date;
import java.util.Objects;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/** A table of the entries of the shown subscriptions. */
public class FeedContentTable {

	/** The model adapter. */
	private final IModelAdapter _ma;

	/** The table. */
	private final Table _table;

	/** Instantiates an entry table. */
	public FeedContentTable(Composite parent, IModelAdapter ma) {
		_ma = ma;
		_table = new Table(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
		_table.setHeaderVisible(true);
		new TableColumn(_table, SWT.NONE).setText("Title");
		new TableColumn(_table, SWT.NONE).setText("Published");
	}

	/** Reloads the rows. */
	public void refresh() {
		_table.removeAll();
		for (FeedSubscription subscription : _ma.getShownSubscriptions()) {
			for (IFeedContentViewItem entry : subscription.getEntries()) {
				TableItem item = new TableItem(_table, SWT.NONE);
				item.setText(new String[] { Objects.toString(entry.getFeedItem().getTitle(), ""), formatDate(entry) });
				item.setData(entry);
			}
		}
		for (TableColumn column : _table.getColumns()) {
			column.pack();
		}
	}

	/** @return the table */
	public Control getControl() {
		return _table;
	}

	/** Formats the published date of an entry. */
	protected String formatDate(IFeedContentViewItem contentViewItem) {
		Date date = contentViewItem.getFeedItem().getPublishedDate();
		return date == null ? "" : DateFormat.getDateTimeInstance().format(date);
	}
}
