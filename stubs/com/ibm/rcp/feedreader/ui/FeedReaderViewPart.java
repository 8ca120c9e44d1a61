/* Stand-in for the feed-reader UI plug-in's view part. */
package com.ibm.rcp.feedreader.ui;

import com.ibm.rcp.feedreader.core.internal.interfaces.IFeedContentViewItem;
import com.ibm.rcp.feedreader.core.internal.interfaces.IFeedSubscriptionKey;
import com.ibm.rcp.feedreader.eclipse.ui.interfaces.IFeedItemLauncher;
import com.ibm.rcp.feedreader.eclipse.ui.views.FeedContentTable;
import com.ibm.rcp.feedreader.eclipse.ui.views.FeedContentTableTree;
import com.ibm.rcp.feedreader.eclipse.ui.views.FeedSubscriptionTable;
import com.ibm.rcp.feedreader.modeladapter.FeedSubscription;
import com.ibm.rcp.feedreader.modeladapter.interfaces.IModelAdapter;
import com.ibm.rcp.feedreader.modeladapter.interfaces.IModelAdapterFactory;
import com.ibm.rcp.feedreader.modeladapter.interfaces.IUIRefreshListener;

import java.text.MessageFormat;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.part.ViewPart;

/** The feeds view: the subscriptions, their entries as a list and as a tree, and a status line. */
public abstract class FeedReaderViewPart extends ViewPart implements IUIRefreshListener {

	/** The model adapter. */
	protected IModelAdapter _ma = null;

	/** The model adapter factory. */
	protected IModelAdapterFactory _maf = null;

	/** The subscription table. */
	protected FeedSubscriptionTable _feedSubscriptionTable = null;

	/** The entry list. */
	protected FeedContentTable _feedContentTable = null;

	/** The entry tree. */
	protected FeedContentTableTree _feedContentTableTree = null;

	/** The entry launcher. */
	protected IFeedItemLauncher _launcher = null;

	/** The status line. */
	private Label _statusLine = null;

	/** {@inheritDoc} */
	public void createPartControl(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		SashForm sash = new SashForm(composite, SWT.HORIZONTAL);
		sash.setLayoutData(new GridData(GridData.FILL_BOTH));
		createSubscriptionTable(sash);
		createContentListTable(sash);
		createContentTreeTable(sash);
		_statusLine = new Label(composite, SWT.NONE);
		_statusLine.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Listener open = e -> {
			if (e.item != null && e.item.getData() instanceof IFeedContentViewItem) {
				getLauncher().launch(((IFeedContentViewItem) e.item.getData()).getFeedItem().getLink(), parent);
			}
		};
		_feedContentTable.getControl().addListener(SWT.DefaultSelection, open);
		_feedContentTableTree.getControl().addListener(SWT.DefaultSelection, open);
		getModelAdapter().setUIRefreshListener(this);
		updateViewStates();
		refreshContentTables();
		displaySteadyStateStatusMessage(0);
	}

	/** Creates the subscription table in the parent. */
	protected abstract void createSubscriptionTable(Composite parent);

	/** Creates the entry list in the parent. */
	protected abstract void createContentListTable(Composite parent);

	/** Creates the entry tree in the parent. */
	protected abstract void createContentTreeTable(Composite parent);

	/** @return the model adapter */
	public abstract IModelAdapter getModelAdapter();

	/** @return the launcher of entries */
	protected abstract IFeedItemLauncher getLauncher();

	/** {@inheritDoc} */
	public void setFocus() {
		_feedSubscriptionTable.getControl().setFocus();
	}

	/** {@inheritDoc} */
	public void updateViewStates() {
		_feedSubscriptionTable.refresh();
	}

	/** {@inheritDoc} */
	public void selectionChanged(boolean allSelected, boolean refreshContent) {
		_ma.setIsAllSubscriptionsSelected(allSelected);
		_feedSubscriptionTable.select(allSelected ? null : _ma.getSelectedSubscriptions());
		if (refreshContent) {
			refreshContentTables();
		}
	}

	/** {@inheritDoc} */
	public void selectionChanged(IFeedSubscriptionKey[] keys) {
		_ma.setSelectedSubscriptions(keys);
		_feedSubscriptionTable.select(keys);
	}

	/** {@inheritDoc} */
	public void refreshContentTables() {
		_feedSubscriptionTable.select(_ma.getIsAllSubscriptionsSelected() ? null : _ma.getSelectedSubscriptions());
		_feedContentTable.refresh();
		_feedContentTableTree.refresh();
	}

	/** {@inheritDoc} */
	public void showStatusMessage(String message, boolean busy) {
		if (!_statusLine.isDisposed()) {
			_statusLine.setText(message);
			_statusLine.getParent().setCursor(busy ? _statusLine.getDisplay().getSystemCursor(SWT.CURSOR_WAIT) : null);
		}
	}

	/** {@inheritDoc} */
	public void displaySteadyStateStatusMessage(int delayMillis) {
		Display.getDefault().timerExec(delayMillis, () -> {
			FeedSubscription[] all = _ma.getAllSubscriptions();
			int entries = 0;
			for (int i = 0; all != null && i < all.length; i++) {
				entries += all[i].getEntries().size();
			}
			showStatusMessage(MessageFormat.format("{0} feeds, {1} entries", all == null ? 0 : all.length, entries), false);
		});
	}

	/** {@inheritDoc} */
	public void dispose() {
		if (_ma != null) {
			_ma.dispose();
		}
		super.dispose();
	}
}
