/* Stand-in for the feed-reader model adapter plug-in's status line job. */
package com.ibm.rcp.feedreader.modeladapter.ui.jobs;

import com.ibm.rcp.feedreader.modeladapter.interfaces.IModelAdapter;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeListener;

/** Shows a message in the view's status line. */
public class StatusControlChangeUIJob extends AbstractFeedsUIJob {

	/** The message. */
	private final String _message;

	/** Whether the view is busy. */
	private final boolean _busy;

	/** Instantiates a status line job. */
	public StatusControlChangeUIJob(IModelAdapter ma, String message, boolean busy, IJobChangeListener listener) {
		super("Status Control Change", ma, listener);
		_message = message;
		_busy = busy;
	}

	/** {@inheritDoc} */
	public IStatus runInUIThread(IProgressMonitor monitor) {
		_ma.getUIRefreshListener().showStatusMessage(_message, _busy);
		return Status.OK_STATUS;
	}
}
