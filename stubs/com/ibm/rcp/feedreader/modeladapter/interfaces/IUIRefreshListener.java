/* Stand-in for the feed-reader model adapter plug-in's view callback type. */
package com.ibm.rcp.feedreader.modeladapter.interfaces;

import com.ibm.rcp.feedreader.core.internal.interfaces.IFeedSubscriptionKey;

/** The view that a model adapter refreshes. */
public interface IUIRefreshListener {

	/** Reloads the subscriptions. */
	void updateViewStates();

	/** Selects all subscriptions or none, and refreshes the content when asked. */
	void selectionChanged(boolean allSelected, boolean refreshContent);

	/** Selects the subscriptions. */
	void selectionChanged(IFeedSubscriptionKey[] keys);

	/** Selects as the model adapter does and shows the entries of the shown subscriptions. */
	void refreshContentTables();

	/** Shows a message in the status line. */
	void showStatusMessage(String message, boolean busy);

	/** Shows the steady status message after the delay. */
	void displaySteadyStateStatusMessage(int delayMillis);
}
