/* Stand-in for the feed-reader model adapter plug-in's factory. */
package com.ibm.rcp.feedreader.modeladapter;

import com.ibm.rcp.feedreader.core.internal.interfaces.IPreferredConfiguration;
import com.ibm.rcp.feedreader.modeladapter.interfaces.IModelAdapter;
import com.ibm.rcp.feedreader.modeladapter.interfaces.IModelAdapterFactory;

import java.util.HashMap;
import java.util.Map;

/** Keeps one model adapter per instance id for the whole program. */
public class ModelAdapterFactory implements IModelAdapterFactory {

	/** The live adapters by instance id. */
	private static final Map<String, IModelAdapter> _adapters = new HashMap<String, IModelAdapter>();

	/** {@inheritDoc} */
	public IModelAdapter getModelAdapter(String instanceId, IPreferredConfiguration configuration) {
		synchronized (_adapters) {
			IModelAdapter ma = _adapters.get(instanceId);
			if (ma == null) {
				ma = newModelAdapter(instanceId);
				ma.setConfiguration(configuration);
				ma.initialize();
				_adapters.put(instanceId, ma);
			}
			return ma;
		}
	}

	/** Creates the model adapter of an instance id. */
	protected IModelAdapter newModelAdapter(String instanceId) {
		return new ModelAdapter(instanceId);
	}

	/** Forgets a disposed adapter, so that the next call creates a new one. */
	static void remove(String instanceId) {
		synchronized (_adapters) {
			_adapters.remove(instanceId);
		}
	}
}
