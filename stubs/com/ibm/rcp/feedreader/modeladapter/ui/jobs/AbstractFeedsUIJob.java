/* Stand-in for the feed-reader model adapter plug-in's UI job base. */
package com.ibm.rcp.feedreader.modeladapter.ui.jobs;

import com.ibm.rcp.feedreader.modeladapter.interfaces.IModelAdapter;

import org.eclipse.core.runtime.jobs.IJobChangeListener;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.progress.UIJob;

/** A job on the UI thread for a model adapter. */
public abstract class AbstractFeedsUIJob extends UIJob {

	/** The model adapter. */
	protected IModelAdapter _ma;

	/** Instantiates a UI job. */
	public AbstractFeedsUIJob(String name, IModelAdapter ma, IJobChangeListener listener) {
		super(Display.getDefault(), name);
		_ma = ma;
		addJobChangeListener(listener);
	}
}
