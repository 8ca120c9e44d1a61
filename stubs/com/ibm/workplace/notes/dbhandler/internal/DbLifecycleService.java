/* Stand-in for the Notes database service: what the Notes replicator reports goes through dbReplicated. */
package com.ibm.workplace.notes.dbhandler.internal;

import com.ibm.workplace.notes.dbhandler.IDbLifecycleListener;
import com.ibm.workplace.notes.dbhandler.IDbLifecycleService;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The database service of the program. */
public class DbLifecycleService implements IDbLifecycleService {

	/** The one and only service. */
	private static final DbLifecycleService _service = new DbLifecycleService();

	/** The listeners. */
	private final List<IDbLifecycleListener> _listeners = new CopyOnWriteArrayList<IDbLifecycleListener>();

	/** @return the service */
	public static DbLifecycleService getService() {
		return _service;
	}

	/** {@inheritDoc} */
	public void addListener(IDbLifecycleListener listener) {
		_listeners.add(listener);
	}

	/** {@inheritDoc} */
	public void removeListener(IDbLifecycleListener listener) {
		_listeners.remove(listener);
	}

	/** Hands a finished replication to every listener. */
	public void dbReplicated(URI dbURI, String dbServer, String dataDir) {
		for (IDbLifecycleListener listener : _listeners) {
			listener.dbReplicated(dbURI, dbServer, dataDir);
		}
	}
}
