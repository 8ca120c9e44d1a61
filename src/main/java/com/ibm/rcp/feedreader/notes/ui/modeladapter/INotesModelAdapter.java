package com.ibm.rcp.feedreader.notes.ui.modeladapter;

import com.ibm.rcp.feedreader.modeladapter.interfaces.IModelAdapter;

/**
 * 
 * Model Adapter interface that brokers all requests from user interface classes
 * such as the one named {@link FeedReaderViewPart} Implementations for this
 * interface contain the logic to manage the lifecycle of feeds, call the
 * appropriate data providers, cleaning, formatting etc. Additionally,
 * implementations also contain the logic for launching feeds, and invoking
 * content-related operations in a UI-specific manner.
 */

public interface INotesModelAdapter extends IModelAdapter {

	/**
	 * Process a replication event from the feed content Notes database
	 */
	void handleReplicationEvent();
	
}
