/* Stand-in for the Notes database service type. */
package com.ibm.workplace.notes.dbhandler;

/** Tells listeners about the life of Notes databases. */
public interface IDbLifecycleService {

	/** Adds a listener. */
	void addListener(IDbLifecycleListener listener);

	/** Removes a listener. */
	void removeListener(IDbLifecycleListener listener);
}
