/* Stand-in for the Notes content operations registry: no registry runs outside the Notes client, so it answers null. */
package com.ibm.content.operations.registry.api;

import org.eclipse.core.runtime.CoreException;

/** The content operations registry. */
public class COR {

	/** Gets the registry's introspector. */
	public static ContentIntrospector getContentIntrospector() throws CoreException {
		return null;
	}
}
