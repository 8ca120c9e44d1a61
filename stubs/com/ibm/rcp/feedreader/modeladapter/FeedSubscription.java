/* Stand-in for the feed-reader core plug-in's subscription: one feed file of the content folder. */
package com.ibm.rcp.feedreader.modeladapter;

import com.ibm.rcp.feedreader.core.internal.interfaces.IFeedContentViewItem;
import com.ibm.rcp.feedreader.core.internal.interfaces.IFeedSubscriptionKey;
import com.rometools.rome.feed.synd.SyndEntry;
import com.rometools.rome.feed.synd.SyndFeed;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** A feed subscription, equal to another of the same file. */
public class FeedSubscription implements IFeedSubscriptionKey {

	/** The feed file. */
	private final File _file;

	/** The feed title. */
	private final String _title;

	/** The last update. */
	private final Date _lastUpdate;

	/** The entries. */
	private final List<IFeedContentViewItem> _entries = new ArrayList<IFeedContentViewItem>();

	/** Instantiates a subscription. */
	public FeedSubscription(File file, SyndFeed feed) {
		_file = file;
		_title = feed.getTitle() != null ? feed.getTitle() : file.getName();
		_lastUpdate = feed.getPublishedDate() != null ? feed.getPublishedDate() : new Date(file.lastModified());
		for (SyndEntry entry : feed.getEntries()) {
			_entries.add(() -> entry);
		}
	}

	/** @return the feed title */
	public String getTitle() {
		return _title;
	}

	/** @return the feed's date, else the file's */
	public Date getLastUpdate() {
		return _lastUpdate;
	}

	/** @return the entries */
	public List<IFeedContentViewItem> getEntries() {
		return _entries;
	}

	/** {@inheritDoc} */
	public boolean equals(Object o) {
		return o instanceof FeedSubscription && ((FeedSubscription) o)._file.equals(_file);
	}

	/** {@inheritDoc} */
	public int hashCode() {
		return _file.hashCode();
	}
}
