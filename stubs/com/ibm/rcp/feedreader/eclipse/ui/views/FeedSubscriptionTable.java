/* Stand-in for the feed-reader Eclipse UI plug-in's subscription table. */
package com.ibm.rcp.feedreader.eclipse.ui.views;

import com.ibm.rcp.feedreader.core.internal.interfaces.IFeedSubscriptionKey;
import com.ibm.rcp.feedreader.modeladapter.FeedSubscription;
import com.ibm.rcp.feedreader.modeladapter.interfaces.IModelAdapter;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

/** A table of the subscriptions with their last update; the user's selection is handed to the model adapter. */
public class FeedSubscriptionTable {

	/** The model adapter. */
	private final IModelAdapter _ma;

	/** The table. */
	private final Table _table;

	/** Instantiates a subscription table. */
	public FeedSubscriptionTable(Composite parent, IModelAdapter ma) {
		_ma = ma;
		_table = new Table(parent, SWT.MULTI | SWT.FULL_SELECTION | SWT.BORDER);
		_table.setHeaderVisible(true);
		new TableColumn(_table, SWT.NONE).setText("Feed");
		new TableColumn(_table, SWT.NONE).setText("Updated");
		_table.addListener(SWT.Selection, e -> {
			TableItem[] items = _table.getSelection();
			IFeedSubscriptionKey[] keys = new IFeedSubscriptionKey[items.length];
			for (int i = 0; i < items.length; i++) {
				keys[i] = (IFeedSubscriptionKey) items[i].getData();
			}
			_ma.setIsAllSubscriptionsSelected(items.length == _table.getItemCount());
			_ma.setSelectedSubscriptions(keys);
			_ma.getUIRefreshListener().refreshContentTables();
		});
	}

	/** Reloads the rows. */
	public void refresh() {
		_table.removeAll();
		FeedSubscription[] subscriptions = _ma.getAllSubscriptions();
		if (subscriptions != null) {
			for (FeedSubscription subscription : subscriptions) {
				TableItem item = new TableItem(_table, SWT.NONE);
				item.setText(new String[] { subscription.getTitle(), formatDate(subscription.getLastUpdate()) });
				item.setData(subscription);
			}
		}
		for (TableColumn column : _table.getColumns()) {
			column.pack();
		}
	}

	/** Selects the rows of the keys, or all rows for null. */
	public void select(IFeedSubscriptionKey[] keys) {
		if (keys == null) {
			_table.selectAll();
			return;
		}
		List<IFeedSubscriptionKey> selected = Arrays.asList(keys);
		_table.deselectAll();
		for (int i = 0; i < _table.getItemCount(); i++) {
			if (selected.contains(_table.getItem(i).getData())) {
				_table.select(i);
			}
		}
	}

	/** @return the table */
	public Control getControl() {
		return _table;
	}

	/** Formats the last update of a subscription. */
	protected String formatDate(Date date) {
		return DateFormat.getDateTimeInstance().format(date);
	}
}
