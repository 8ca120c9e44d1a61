/* Stand-in for the Notes content operations registry's handler type. */
package com.ibm.content.operations.registry.api;

import java.net.URI;

/** Hands out the action on content. */
public interface ActionHandler {

	/** @return the action on the URI, or null */
	Object getAction(URI uri, Object context);
}
