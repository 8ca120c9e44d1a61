package com.ibm.rcp.feedreader.notes.ui.modeladapter;

import com.ibm.rcp.feedreader.core.internal.interfaces.IFeedSubscriptionKey;
import com.ibm.rcp.feedreader.core.internal.logging.LoggingHelper;
import com.ibm.rcp.feedreader.modeladapter.ModelAdapter;
import com.ibm.rcp.feedreader.modeladapter.interfaces.IModelAdapter;
import com.ibm.rcp.feedreader.modeladapter.jobs.FeedsJobListener;
import com.ibm.rcp.feedreader.modeladapter.ui.jobs.AbstractFeedsUIJob;
import com.ibm.rcp.feedreader.modeladapter.ui.jobs.StatusControlChangeUIJob;
import com.ibm.rcp.feedreader.notes.ui.NotesUIMessages;
import com.ibm.workplace.notes.dbhandler.IDbLifecycleService;
import com.ibm.workplace.notes.dbhandler.internal.DbLifecycleService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.core.runtime.jobs.Job;

/**
 * An concrete implementation of {@link ModelAdapter} used to manage subscriptions and their content. 
 * This model adapters is specially configured to interact with FeedDrop.
 */
public class NotesModelAdapter extends ModelAdapter implements
		INotesModelAdapter {

	/** The replication service listener that listens for FeedDrop replication events. */
	private ReplicationServiceListener _replicationServiceListener = null;

	/** The class name used for tracing. */
	private static final String CLASS_NAME = NotesModelAdapter.class.getName();

	/** The logging utlity. */
	private static LoggingHelper _loggingHelper = null;

	/**
	 * Gets the logging utility.
	 * 
	 * @return the logger
	 */
	private static LoggingHelper getLogger() {

		if (_loggingHelper == null) {
			_loggingHelper = new LoggingHelper(NotesModelAdapter.class
					.getPackage().getName());
		}

		return _loggingHelper;
	}

	/**
	 * Instantiates a new Lotus Notes model adapter.
	 * 
	 * @param instanceId
	 *            the instance id
	 */
	public NotesModelAdapter(String instanceId) {
		super(instanceId);
	}

	/* (non-Javadoc)
	 * @see com.ibm.rcp.feedreader.modeladapter.ModelAdapter#initialize()
	 */
	public void initialize() {
		// The listener is registered before the base initialization runs.
		registerReplicationListener();
		super.initialize();
	}

	/* (non-Javadoc)
	 * @see com.ibm.rcp.feedreader.modeladapter.ModelAdapter#dispose()
	 */
	public void dispose() {
		// The listener is removed before the base dispose, so replication events stop reaching
		// this adapter before its state is torn down.
		removeReplicationListener();
		super.dispose();
	}

	/**
	 * Gets the replication service listener.
	 * 
	 * @return the replication service listener
	 */
	private ReplicationServiceListener getReplicationServiceListener() {
		// Lazily creates a single listener, so removeReplicationListener passes the same instance
		// that was added.
		if (this._replicationServiceListener == null) {
			this._replicationServiceListener = new ReplicationServiceListener(this);
		}
		return this._replicationServiceListener;
	}

	/**
	 * Register replication listener that listens to replication events.
	 */
	private void registerReplicationListener() {

		IDbLifecycleService replicationService = null;

		try {

			getLogger().logTraceEnter(CLASS_NAME,
					"registerReplicationListener");

			// If the service is unavailable (null), registration is skipped. Exceptions are logged
			// and not rethrown, so initialize continues either way.
			replicationService = DbLifecycleService.getService();

			if (replicationService != null) {
				replicationService.addListener(getReplicationServiceListener());
			}

		} catch (Exception e) {
			getLogger().printStackTrace(CLASS_NAME,
					"registerReplicationListener", e);
		} finally {
			getLogger()
					.logTraceExit(CLASS_NAME, "registerReplicationListener");
		}
	}

	/**
	 * Removes the replication listener that listens to FeedDrop replication events.
	 */
	private void removeReplicationListener() {

		IDbLifecycleService replicationService = null;

		try {

			getLogger().logTraceEnter(CLASS_NAME,
					"removeReplicationListener");

			replicationService = DbLifecycleService.getService();

			if (replicationService != null) {
				replicationService
						.removeListener(getReplicationServiceListener());
			}
		} catch (Exception e) {
			getLogger().printStackTrace(CLASS_NAME,
					"removeReplicationListener", e);
		} finally {
			getLogger().logTraceExit(CLASS_NAME, "removeReplicationListener");
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.rcp.feedreader.notes.ui.modeladapter.INotesModelAdapter#handleReplicationEvent()
	 */
	public void handleReplicationEvent() {
		Job updateUIJob = null;

		try {
			getLogger().logTraceEnter(CLASS_NAME, "handleReplicationEvent");

			// The status message is shown only when a subscription list exists. The refresh job
			// below is scheduled in every case.
			if (this.getAllSubscriptions() != null) {
				/*
				 * Show a status control message if there are existing
				 * subscriptions
				 * Replication will update the content asynchronously
				 * depending on network bandwidth
				 */
				new StatusControlChangeUIJob(
						this,
						NotesUIMessages.msg_status_refreshing_after_content_db_replication,
						true, new FeedsJobListener()).schedule();
			}

			/*
			 * Asynchronously refresh UI after completion
			 */
			updateUIJob = new RefreshAfterReplicationEventUIJob(
					new FeedsJobListener() {
						public void done(IJobChangeEvent event) {
							// Once the refresh job finishes, the status control goes back to the
							// steady-state message.
							getUIRefreshListener().displaySteadyStateStatusMessage(5000);
						}
					}, this);
			updateUIJob.schedule();
		} catch (Exception e) {
			getLogger().printStackTrace(CLASS_NAME, "handleReplicationEvent", e);
		} finally {
			getLogger().logTraceExit(CLASS_NAME, "handleReplicationEvent");
		}
	}

	/**
	 * Update UI to reflect new contents after FeedDrop replication
	 * 
	 * @param monitor
	 *            for UI job progress
	 */
	private void updateUI(IProgressMonitor monitor) {

		IFeedSubscriptionKey[] selectedSubscriptionKeys = null;
		IFeedSubscriptionKey[] allSubscriptionKeys = null;
		IFeedSubscriptionKey[] validCachedSubscriptions = null;

		try {
			// Polling is cancelled and the cache is cleared first, so the views reload the
			// replicated content instead of cached entries.
			this.getJobManager().cancelBackgroundPollingJob();
			this.clearSubscriptionCache();
			this.getUIRefreshListener().updateViewStates();

			// With all subscriptions selected, the whole selection is reloaded.
			if (this.getIsAllSubscriptionsSelected()) {
				/*
				 * reload all selected so update content list with reloaded subscriptions
				 */
				this.getUIRefreshListener().selectionChanged(true, true);
			} else {
				allSubscriptionKeys = this.getAllSubscriptionKeys();
			
				if ( allSubscriptionKeys != null ) {
					selectedSubscriptionKeys = this.getSelectedSubscriptions();
					List allSubscriptionKeyList = Arrays.asList(allSubscriptionKeys);
					List selectedSubscriptionKeyList = Arrays.asList(selectedSubscriptionKeys);
	
					/*
					 * Construct a new array containing just valid cached subscriptions
					 */
					List validCachedSubscriptionList = new ArrayList();
					// Keeps only the selected keys that still exist after replication, matched by
					// equals, in their original selection order.
					Iterator i = selectedSubscriptionKeyList.iterator();
					while (i.hasNext()) {
						IFeedSubscriptionKey key = (IFeedSubscriptionKey) i.next();
						if (allSubscriptionKeyList.contains(key)) {
							validCachedSubscriptionList.add(key);
						}
					}
					
					/*
					 * If there are no valid subscriptions found among
					 * the cached subscriptions, update all selection
					 */
					if (validCachedSubscriptionList.size() == 0) {
						this.setIsAllSubscriptionsSelected(true);
					} else {
						/*
						 * initiate a selection changed event with the
						 * valid cached subscriptions
						 */
						validCachedSubscriptions = new IFeedSubscriptionKey[validCachedSubscriptionList.size()];
						validCachedSubscriptionList.toArray(validCachedSubscriptions);
						this.getUIRefreshListener().selectionChanged(validCachedSubscriptions);
					}
				} else {
					/*
					 * There are no cache entries, update all selection
					 */
					this.setIsAllSubscriptionsSelected(true);
				}
			}

			// Polling is restarted and the content tables are refreshed on every branch above.
			this.getJobManager().rescheduleBackgroundJob();
			this.getUIRefreshListener().refreshContentTables();

		} catch (Exception e) {
			getLogger().printStackTrace(CLASS_NAME, "updateUI", e);
		} finally {
			getLogger().logTraceExit(CLASS_NAME, "updateUI");

		}
	}

	/**
	 * UI job that updates the subscription viewer and content viewer.
	 */
	private class RefreshAfterReplicationEventUIJob extends AbstractFeedsUIJob {

		public IStatus runInUIThread(IProgressMonitor monitor) {
			// Runs on the UI thread, so updateUI can touch widgets directly. OK_STATUS is returned
			// because updateUI logs its own failures.
			updateUI(monitor);
			return Status.OK_STATUS;
		}

		/**
		 * Instantiates a new replication UI job.
		 * 
		 * @param changeListener the change listener
		 * @param modelAdapter the model adapter
		 */
		public RefreshAfterReplicationEventUIJob(IJobChangeListener changeListener, IModelAdapter modelAdapter) {
			super("Update UI Job", modelAdapter, changeListener);
		}
	}
}
