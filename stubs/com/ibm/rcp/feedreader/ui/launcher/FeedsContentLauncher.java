/* Stand-in for the feed-reader UI plug-in's launcher. */
package com.ibm.rcp.feedreader.ui.launcher;

import com.ibm.rcp.feedreader.eclipse.ui.interfaces.IFeedItemLauncher;

import org.eclipse.swt.program.Program;
import org.eclipse.swt.widgets.Composite;

/** Opens a feed entry with the system program. */
public class FeedsContentLauncher implements IFeedItemLauncher {

	/** {@inheritDoc} */
	public void launch(String itemURL, Composite parent) {
		doCoreLaunch(itemURL, parent);
	}

	/** Opens the entry. */
	protected void doCoreLaunch(String itemURL, Composite parent) {
		Program.launch(itemURL);
	}
}
