/* Stand-in for the Notes database service's listener type. */
package com.ibm.workplace.notes.dbhandler;

import java.net.URI;

/** Told about the life of Notes databases. */
public interface IDbLifecycleListener {

	/** A database finished replicating. */
	void dbReplicated(URI dbURI, String dbServer, String dataDir);
}
