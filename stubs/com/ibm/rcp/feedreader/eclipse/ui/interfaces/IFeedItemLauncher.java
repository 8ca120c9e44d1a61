/* Stand-in for the feed-reader Eclipse UI plug-in's launcher type. */
package com.ibm.rcp.feedreader.eclipse.ui.interfaces;

import org.eclipse.swt.widgets.Composite;

/** Opens a feed entry. */
public interface IFeedItemLauncher {

	/** Opens the entry at the URL. */
	void launch(String itemURL, Composite parent);
}
