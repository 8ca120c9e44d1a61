/* Stand-in for the Notes content operations registry's UI context. */
package com.ibm.content.operations.eclipse.api;

import org.eclipse.swt.widgets.Composite;

/** The UI an action runs in. */
public class EclipseUIContext {

	/** Instantiates a UI context on the composite. */
	public EclipseUIContext(Composite composite) {
	}
}
