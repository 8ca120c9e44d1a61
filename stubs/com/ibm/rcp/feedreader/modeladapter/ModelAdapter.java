/* Stand-in for the feed-reader model adapter plug-in's adapter: the feed content database is a folder of feed files. */
package com.ibm.rcp.feedreader.modeladapter;

import com.ibm.rcp.feedreader.core.internal.interfaces.IFeedSubscriptionKey;
import com.ibm.rcp.feedreader.core.internal.interfaces.IPreferredConfiguration;
import com.ibm.rcp.feedreader.core.internal.logging.LoggingHelper;
import com.ibm.rcp.feedreader.modeladapter.interfaces.IModelAdapter;
import com.ibm.rcp.feedreader.modeladapter.interfaces.IUIRefreshListener;
import com.ibm.rcp.feedreader.modeladapter.jobs.FeedsJobManager;
import com.rometools.rome.io.SyndFeedInput;
import com.rometools.rome.io.XmlReader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Reads the subscriptions from the folder named by feeds.content.folder and keeps the selection. */
public class ModelAdapter implements IModelAdapter {

	/** The class name used for tracing. */
	private static final String CLASS_NAME = ModelAdapter.class.getName();

	/** The logging helper. */
	private static final LoggingHelper _loggingHelper = new LoggingHelper(ModelAdapter.class.getPackage().getName());

	/** The instance id. */
	private final String _instanceId;

	/** The provider configuration. */
	private IPreferredConfiguration _configuration = null;

	/** The cached subscriptions, null until read. */
	private List<FeedSubscription> _subscriptions = null;

	/** The selected subscriptions. */
	private IFeedSubscriptionKey[] _selectedSubscriptions = new IFeedSubscriptionKey[0];

	/** Whether all subscriptions are selected. */
	private boolean _allSubscriptionsSelected = true;

	/** The job manager. */
	private FeedsJobManager _jobManager = null;

	/** The view to refresh. */
	private IUIRefreshListener _uiRefreshListener = null;

	/** Instantiates a model adapter. */
	public ModelAdapter(String instanceId) {
		_instanceId = instanceId;
	}

	/** {@inheritDoc} */
	public void setConfiguration(IPreferredConfiguration configuration) {
		_configuration = configuration;
	}

	/** {@inheritDoc} */
	public void initialize() {
		getJobManager().rescheduleBackgroundJob();
	}

	/** {@inheritDoc} */
	public void dispose() {
		getJobManager().cancelBackgroundPollingJob();
		ModelAdapterFactory.remove(_instanceId);
	}

	/** {@inheritDoc} */
	public synchronized FeedSubscription[] getAllSubscriptions() {
		if (_subscriptions == null) {
			_subscriptions = new ArrayList<FeedSubscription>();
			File[] files = new File(_configuration.getProperty("feeds.content.folder")).listFiles(File::isFile);
			if (files != null) {
				Arrays.sort(files);
				for (File file : files) {
					try {
						_subscriptions.add(new FeedSubscription(file, new SyndFeedInput().build(new XmlReader(file))));
					} catch (Exception e) {
						_loggingHelper.printStackTrace(CLASS_NAME, "getAllSubscriptions", e);
					}
				}
			}
		}
		return _subscriptions.isEmpty() ? null : _subscriptions.toArray(new FeedSubscription[0]);
	}

	/** Gets the keys of all subscriptions. */
	public IFeedSubscriptionKey[] getAllSubscriptionKeys() {
		return getAllSubscriptions();
	}

	/** Forgets the subscriptions, so that they are read again. */
	public synchronized void clearSubscriptionCache() {
		_subscriptions = null;
	}

	/** {@inheritDoc} */
	public List<FeedSubscription> getShownSubscriptions() {
		List<FeedSubscription> shown = new ArrayList<FeedSubscription>();
		FeedSubscription[] all = getAllSubscriptions();
		if (all != null) {
			List<IFeedSubscriptionKey> selected = Arrays.asList(_selectedSubscriptions);
			for (FeedSubscription subscription : all) {
				if (_allSubscriptionsSelected || selected.contains(subscription)) {
					shown.add(subscription);
				}
			}
		}
		return shown;
	}

	/** {@inheritDoc} */
	public IFeedSubscriptionKey[] getSelectedSubscriptions() {
		return _selectedSubscriptions;
	}

	/** {@inheritDoc} */
	public void setSelectedSubscriptions(IFeedSubscriptionKey[] keys) {
		_selectedSubscriptions = keys != null ? keys : new IFeedSubscriptionKey[0];
	}

	/** {@inheritDoc} */
	public boolean getIsAllSubscriptionsSelected() {
		return _allSubscriptionsSelected;
	}

	/** {@inheritDoc} */
	public void setIsAllSubscriptionsSelected(boolean allSelected) {
		_allSubscriptionsSelected = allSelected;
	}

	/** {@inheritDoc} */
	public synchronized FeedsJobManager getJobManager() {
		if (_jobManager == null) {
			_jobManager = new FeedsJobManager(this, Integer.parseInt(_configuration.getProperty("feeds.polling.interval")));
		}
		return _jobManager;
	}

	/** {@inheritDoc} */
	public IUIRefreshListener getUIRefreshListener() {
		return _uiRefreshListener;
	}

	/** {@inheritDoc} */
	public void setUIRefreshListener(IUIRefreshListener listener) {
		_uiRefreshListener = listener;
	}
}
