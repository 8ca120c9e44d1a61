package com.ibm.rcp.feedreader.notes.ui;

import com.ibm.rcp.feedreader.eclipse.ui.views.FeedSubscriptionTable;
import com.ibm.rcp.feedreader.modeladapter.interfaces.IModelAdapter;
import com.ibm.rcp.feedreader.notes.ui.utils.DateFormatHelper;

import java.util.Date;

import org.eclipse.swt.widgets.Composite;

/**
 * Class NotesFeedSubscriptionTable
 * Provide a table view of the feed subscriptions aggregated by the feed reader
 * This class is specific for Notes FeedReader UI, which takes care of the date
 * stamp formats.
 */
public class NotesFeedSubscriptionTable extends FeedSubscriptionTable {

	/**
	 * Instantiates a new notes feed subscription table.
	 * 
	 * @param parent the parent
	 * @param ma the ma
	 */
	public NotesFeedSubscriptionTable(Composite parent,
			IModelAdapter ma) {
		super(parent, ma);
	}

	/* (non-Javadoc)
	 * @see com.ibm.rcp.feedreader.eclipse.ui.views.FeedSubscriptionTable#formatDate(java.util.Date)
	 */
	protected String formatDate(Date date) {
		// Unlike the content tables, this formats a plain Date rather than a content item, but
		// through the same shared helper.
		return DateFormatHelper.getInstance().getFormattedDate(date);		
	}
	
}
