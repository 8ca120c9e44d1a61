/* Stand-in for the Notes content operations registry's open action type. */
package com.ibm.content.operations.eclipse.api;

import java.net.URI;

/** Opens content. */
public interface OpenAction {

	/** Opens the URI. */
	void open(URI uri);
}
