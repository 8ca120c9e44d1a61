/* Stand-in for the feed-reader Eclipse UI plug-in's entry tree. */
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
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

/** A tree of the shown subscriptions with their entries below. */
public class FeedContentTableTree {

	/** The model adapter. */
	private final IModelAdapter _ma;

	/** The tree. */
	private final Tree _tree;

	/** Instantiates an entry tree. */
	public FeedContentTableTree(Composite parent, IModelAdapter ma) {
		_ma = ma;
		_tree = new Tree(parent, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
		_tree.setHeaderVisible(true);
		new TreeColumn(_tree, SWT.NONE).setText("Title");
		new TreeColumn(_tree, SWT.NONE).setText("Published");
	}

	/** Reloads the nodes. */
	public void refresh() {
		_tree.removeAll();
		for (FeedSubscription subscription : _ma.getShownSubscriptions()) {
			TreeItem node = new TreeItem(_tree, SWT.NONE);
			node.setText(subscription.getTitle());
			node.setData(subscription);
			for (IFeedContentViewItem entry : subscription.getEntries()) {
				TreeItem item = new TreeItem(node, SWT.NONE);
				item.setText(new String[] { Objects.toString(entry.getFeedItem().getTitle(), ""), formatDate(entry) });
				item.setData(entry);
			}
			node.setExpanded(true);
		}
		for (TreeColumn column : _tree.getColumns()) {
			column.pack();
		}
	}

	/** @return the tree */
	public Control getControl() {
		return _tree;
	}

	/** Formats the published date of an entry. */
	protected String formatDate(IFeedContentViewItem contentViewItem) {
		Date date = contentViewItem.getFeedItem().getPublishedDate();
		return date == null ? "" : DateFormat.getDateTimeInstance().format(date);
	}
}
