/* Stand-in for the feed-reader model adapter plug-in's job manager. */
package com.ibm.rcp.feedreader.modeladapter.jobs;

import com.ibm.rcp.feedreader.modeladapter.ModelAdapter;
import com.ibm.rcp.feedreader.modeladapter.interfaces.IUIRefreshListener;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.widgets.Display;

/** Polls the feed content in the background. */
public class FeedsJobManager {

	/** The model adapter polled for. */
	private final ModelAdapter _ma;

	/** Minutes between two polls. */
	private int _pollingInterval;

	/** The polling job: it reloads the subscriptions, refreshes the view and schedules itself again. */
	private final Job _pollingJob = new Job("Feeds Polling") {
		protected IStatus run(IProgressMonitor monitor) {
			_ma.clearSubscriptionCache();
			Display.getDefault().asyncExec(() -> {
				IUIRefreshListener listener = _ma.getUIRefreshListener();
				if (listener != null) {
					listener.updateViewStates();
					listener.refreshContentTables();
				}
			});
			if (!monitor.isCanceled()) {
				schedule(_pollingInterval * 60000L);
			}
			return Status.OK_STATUS;
		}
	};

	/** Instantiates a job manager. */
	public FeedsJobManager(ModelAdapter ma, int pollingInterval) {
		_ma = ma;
		_pollingInterval = pollingInterval;
		_pollingJob.setSystem(true);
	}

	/** @return the minutes between two polls */
	public int getPollingInterval() {
		return _pollingInterval;
	}

	/** Sets the minutes between two polls. */
	public void setPollingInterval(int pollingInterval) {
		_pollingInterval = pollingInterval;
	}

	/** Schedules the next poll one interval from now. */
	public void rescheduleBackgroundJob() {
		_pollingJob.cancel();
		_pollingJob.schedule(_pollingInterval * 60000L);
	}

	/** Cancels the polling. */
	public void cancelBackgroundPollingJob() {
		_pollingJob.cancel();
	}
}
