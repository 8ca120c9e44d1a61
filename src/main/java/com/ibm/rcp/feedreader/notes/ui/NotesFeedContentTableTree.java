package com.ibm.rcp.feedreader.notes.ui;

import com.ibm.rcp.feedreader.core.internal.interfaces.IFeedContentViewItem;
import com.ibm.rcp.feedreader.eclipse.ui.views.FeedContentTableTree;
import com.ibm.rcp.feedreader.modeladapter.interfaces.IModelAdapter;
import com.ibm.rcp.feedreader.notes.ui.utils.DateFormatHelper;

import org.eclipse.swt.widgets.Composite;

/**
 * Class NotesFeedContentTableTree 
 * Provide a tree view of each content item of the selected feed subscription
 * This class is specific for Notes FeedReader UI, which takes care of the date
 * stamp formats.
 */
public class NotesFeedContentTableTree extends FeedContentTableTree {

	/**
	 * Instantiates a new notes feed content table tree.
	 * 
	 * @param parent the parent
	 * @param ma the ma
	 */
	public NotesFeedContentTableTree(Composite parent,
			IModelAdapter ma) {
		super(parent, ma);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.rcp.feedreader.eclipse.ui.views.FeedContentTableTree#formatDate(com.ibm.rcp.feedreader.core.internal.interfaces.IFeedContentViewItem)
	 */
	protected String formatDate(IFeedContentViewItem contentViewItem) {
		// Uses the same DateFormatHelper as the flat content table, so switching between list and
		// tree view keeps the date format unchanged.
		return DateFormatHelper.getInstance()
				.getFormattedDate(contentViewItem);
	}

}
