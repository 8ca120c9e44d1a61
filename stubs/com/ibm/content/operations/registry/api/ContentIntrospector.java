/* Stand-in for the Notes content operations registry's introspector type. */
package com.ibm.content.operations.registry.api;

import com.ibm.content.operations.eclipse.api.EclipseUIContext;

import java.net.URI;

/** Finds the handler of an action on content. */
public interface ContentIntrospector {

	/** @return the handler of the action on the URI, or null */
	ActionHandler getActionHandler(URI uri, String actionId, Object context, EclipseUIContext uiContext);
}
