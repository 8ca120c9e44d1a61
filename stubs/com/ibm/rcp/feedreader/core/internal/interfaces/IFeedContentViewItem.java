/* Stand-in for the feed-reader core plug-in's content item type. */
package com.ibm.rcp.feedreader.core.internal.interfaces;

import com.rometools.rome.feed.synd.SyndEntry;

/** One entry of a feed, as the views show it. */
public interface IFeedContentViewItem {

	/** @return the feed entry */
	SyndEntry getFeedItem();
}
