package com.ibm.rcp.feedreader.notes.ui;

import com.ibm.rcp.feedreader.core.internal.interfaces.IFeedContentViewItem;
import com.ibm.rcp.feedreader.eclipse.ui.views.FeedContentTable;
import com.ibm.rcp.feedreader.modeladapter.interfaces.IModelAdapter;
import com.ibm.rcp.feedreader.notes.ui.utils.DateFormatHelper;

import org.eclipse.swt.widgets.Composite;

/**
 * Class NotesFeedContentTable
 * Provide a table view of each content item of the selected feed subscription
 * This class is specific for Notes FeedReader UI, which takes care of the date
 * stamp formats.
 */
public class NotesFeedContentTable extends FeedContentTable {

	/**
	 * Instantiates a new notes feed content table.
	 * 
	 * @param parent the parent
	 * @param ma the ma
	 */
	public NotesFeedContentTable(Composite parent,
			IModelAdapter ma) {
		super(parent, ma);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.rcp.feedreader.eclipse.ui.views.FeedContentTable#formatDate(com.ibm.rcp.feedreader.core.internal.interfaces.IFeedContentViewItem)
	 */
	protected String formatDate(IFeedContentViewItem contentViewItem) {
		// Date text comes from the shared DateFormatHelper, so this table, the tree and the
		// subscription table all show item dates in the same format.
		return DateFormatHelper.getInstance()
				.getFormattedDate(contentViewItem);
	}

}
