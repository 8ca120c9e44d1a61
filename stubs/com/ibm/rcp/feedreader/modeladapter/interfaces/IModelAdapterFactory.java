/* Stand-in for the feed-reader model adapter plug-in's factory type. */
package com.ibm.rcp.feedreader.modeladapter.interfaces;

import com.ibm.rcp.feedreader.core.internal.interfaces.IPreferredConfiguration;

/** Hands out model adapters. */
public interface IModelAdapterFactory {

	/** Gets the model adapter of an instance id. */
	IModelAdapter getModelAdapter(String instanceId, IPreferredConfiguration configuration);
}
