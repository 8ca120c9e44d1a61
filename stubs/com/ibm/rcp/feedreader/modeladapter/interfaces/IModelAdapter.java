/* Stand-in for the feed-reader model adapter plug-in's adapter type. */
package com.ibm.rcp.feedreader.modeladapter.interfaces;

import com.ibm.rcp.feedreader.core.internal.interfaces.IFeedSubscriptionKey;
import com.ibm.rcp.feedreader.core.internal.interfaces.IPreferredConfiguration;
import com.ibm.rcp.feedreader.modeladapter.FeedSubscription;
import com.ibm.rcp.feedreader.modeladapter.jobs.FeedsJobManager;

import java.util.List;

/** Brokers the requests of the views to the feed subscriptions. */
public interface IModelAdapter {

	/** Sets the provider configuration. */
	void setConfiguration(IPreferredConfiguration configuration);

	/** Starts the adapter. */
	void initialize();

	/** Stops the adapter. */
	void dispose();

	/** @return all subscriptions, or null when there are none */
	FeedSubscription[] getAllSubscriptions();

	/** @return all subscriptions, or the selected ones that still exist */
	List<FeedSubscription> getShownSubscriptions();

	/** @return the selected subscriptions, never null */
	IFeedSubscriptionKey[] getSelectedSubscriptions();

	/** Sets the selected subscriptions. */
	void setSelectedSubscriptions(IFeedSubscriptionKey[] keys);

	/** @return whether all subscriptions are selected */
	boolean getIsAllSubscriptionsSelected();

	/** Sets whether all subscriptions are selected. */
	void setIsAllSubscriptionsSelected(boolean allSelected);

	/** @return the manager of the background jobs */
	FeedsJobManager getJobManager();

	/** @return the view to refresh */
	IUIRefreshListener getUIRefreshListener();

	/** Sets the view to refresh. */
	void setUIRefreshListener(IUIRefreshListener listener);
}
