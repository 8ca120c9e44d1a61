/*
 * Opens a feed item's URL in two stages. First it asks the content operations registry for a
 * handler of the "commoninbox.open" action for the item's URI. If that handler yields an
 * OpenAction, the item is opened through it and the method returns. In every other case (no
 * registry, no handler, another action type, a bad URI or a CoreException), the URL is handed to
 * the system program on a background job.
 */
package com.ibm.rcp.feedreader.notes.ui.launcher;

import com.ibm.content.operations.eclipse.api.EclipseUIContext;
import com.ibm.content.operations.eclipse.api.OpenAction;
import com.ibm.content.operations.registry.api.ActionHandler;
import com.ibm.content.operations.registry.api.COR;
import com.ibm.content.operations.registry.api.ContentIntrospector;
import com.ibm.rcp.feedreader.core.internal.logging.LoggingHelper;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.logging.Level;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Composite;

/**
 * Helper class to implement feed item launch
 */
public class FeedsContentLauncher extends
		com.ibm.rcp.feedreader.ui.launcher.FeedsContentLauncher {
	
	private static final String CLASS_NAME = FeedsContentLauncher.class
			.getName();

	/** The logging helper. */
	private static LoggingHelper _loggingHelper = null;
	
	/**
	 * Gets the logging helper.
	 * 
	 * @return the logger
	 */
	private static LoggingHelper getLogger() {

		if (_loggingHelper == null) {
			_loggingHelper = new LoggingHelper(FeedsContentLauncher.class.getPackage().getName());
		}

		return _loggingHelper;
	}

	/* (non-Javadoc)
	 * @see com.ibm.rcp.feedreader.ui.launcher.FeedsContentLauncher#doCoreLaunch(java.lang.String, org.eclipse.swt.widgets.Composite)
	 */
	protected void doCoreLaunch(final String itemURL, Composite parent) {
		Job launchJob = null;
		
		try {
			try {
				// A malformed URL throws URISyntaxException here and skips straight to the
				// system-program fallback.
				URI feedItemURI = new URI(itemURL);
				ContentIntrospector introspector = COR.getContentIntrospector();
				if (introspector != null) {
					// The SWT parent is wrapped in an EclipseUIContext so the handler can open UI
					// relative to it.
					ActionHandler handler =  introspector.getActionHandler(feedItemURI, "commoninbox.open", 
							null, new EclipseUIContext(parent));
					if (handler != null) {
						Object openAction = handler.getAction(feedItemURI, null);
						// A null action or any type other than OpenAction is ignored and falls
						// through to the fallback.
						if (openAction instanceof OpenAction) {
							((OpenAction) openAction).open(feedItemURI);
							// Returning here keeps the fallback job from opening the same item a
							// second time.
							return;
						}
					}
				}
			} catch (URISyntaxException e) {
				// Logged only at FINEST because the fallback still launches the item.
				if (getLogger().isLoggable(Level.FINEST)) {
					getLogger().printStackTrace(CLASS_NAME, "doCoreLaunch", e);
				}
			} catch (CoreException e) {
				if (getLogger().isLoggable(Level.FINEST)) {
					getLogger().printStackTrace(CLASS_NAME, "doCoreLaunch", e);
				}
			}
			
			/*
			 * No content operation handled the item, so launch it
			 * with the system program in the background
			 */
			launchJob = new Job("Launch Feed Item") {
				// Runs off the UI thread; launch errors are only logged, and the job always
				// reports OK.
				protected IStatus run(IProgressMonitor monitor) {
					try {
						setPriority(Job.INTERACTIVE);
						Program.launch(itemURL);
					} catch (Exception e) {
						getLogger().printStackTrace(CLASS_NAME, "run", e);
					}
					return Status.OK_STATUS;
				}
			};
			// A system job, so it is not shown to the user in the progress UI.
			launchJob.setSystem(true);
			launchJob.schedule();
		} catch (Exception e) {
			// Catches anything thrown outside the two handled exception types, including job
			// creation and scheduling.
			getLogger().printStackTrace(CLASS_NAME, "doCoreLaunch", e);
		}
	}

}
