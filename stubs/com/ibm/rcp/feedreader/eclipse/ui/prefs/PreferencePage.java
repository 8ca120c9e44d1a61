/* Stand-in for the feed-reader Eclipse UI plug-in's preference page. */
package com.ibm.rcp.feedreader.eclipse.ui.prefs;

import com.ibm.rcp.feedreader.modeladapter.interfaces.IModelAdapter;
import com.ibm.rcp.feedreader.modeladapter.jobs.FeedsJobManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.IWorkbench;

/** Sets how often the feed content is checked. */
public abstract class PreferencePage extends org.eclipse.jface.preference.PreferencePage {

	/** The model adapter. */
	protected IModelAdapter _ma = null;

	/** The minutes between two checks. */
	private Spinner _pollingInterval = null;

	/** @return the model adapter */
	public abstract IModelAdapter getModelAdapter();

	/** {@inheritDoc} */
	public void init(IWorkbench workbench) {
	}

	/** {@inheritDoc} */
	protected Control createContents(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));
		new Label(composite, SWT.NONE).setText("Check feed content every (minutes):");
		_pollingInterval = new Spinner(composite, SWT.BORDER);
		_pollingInterval.setValues(getModelAdapter().getJobManager().getPollingInterval(), 1, 1440, 0, 1, 60);
		return composite;
	}

	/** {@inheritDoc} */
	public boolean performOk() {
		FeedsJobManager jobManager = getModelAdapter().getJobManager();
		jobManager.setPollingInterval(_pollingInterval.getSelection());
		jobManager.rescheduleBackgroundJob();
		return true;
	}
}
