package com.ibm.rcp.feedreader.notes.ui.modeladapter;

import com.ibm.rcp.feedreader.modeladapter.ModelAdapterFactory;
import com.ibm.rcp.feedreader.modeladapter.interfaces.IModelAdapter;

/**
 * A factory class for the IModelAdapter implementation
 * NotesModelAdapter.
 */

public class NotesModelAdapterFactory extends ModelAdapterFactory {

	/* (non-Javadoc)
	 * @see com.ibm.rcp.feedreader.modeladapter.ModelAdapterFactory#newModelAdapter(java.lang.String)
	 */
	protected IModelAdapter newModelAdapter(String instanceID) {
		// Called by the base factory to create the adapter for an instance id. Returning the Notes
		// adapter adds listening for replication events.
		return new NotesModelAdapter(instanceID);
	}
}
