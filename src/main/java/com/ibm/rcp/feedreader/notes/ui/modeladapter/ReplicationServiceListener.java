package com.ibm.rcp.feedreader.notes.ui.modeladapter;

import com.ibm.rcp.feedreader.core.internal.logging.LoggingHelper;
import com.ibm.rcp.feedreader.notes.ui.Constants;
import com.ibm.workplace.notes.dbhandler.IDbLifecycleListener;

import java.net.URI;
import java.util.logging.Level;

/**
 * Listens for replication events
 */
public class ReplicationServiceListener implements IDbLifecycleListener {

	/** The model adapter on which this listener needs to act. */
	private INotesModelAdapter _ma = null;
	
	/** The class name used for tracing. */
	private static final String CLASS_NAME = ReplicationServiceListener.class
			.getName();

	/** The logging helper. */
	private static LoggingHelper _loggingHelper = null;
	
	/**
	 * Gets the logging helper.
	 * 
	 * @return the logger
	 */
	private static LoggingHelper getLogger() {

		if (_loggingHelper == null) {
			_loggingHelper = new LoggingHelper(ReplicationServiceListener.class
					.getPackage().getName());
		}

		return _loggingHelper;
	}

	/**
	 * Instantiates a new replication service listener.
	 * 
	 * @param ma the model adapter
	 */
	public ReplicationServiceListener(INotesModelAdapter ma) {
		this._ma = ma;
	}
	
	/**
	 * Gets the model adapter.
	 * 
	 * @return the model adapter
	 */
	public INotesModelAdapter getModelAdapter() {
		return this._ma;
	}
	/* (non-Javadoc)
	 * @see com.ibm.workplace.notes.dbhandler.IDbLifecycleListener#dbReplicated(java.net.URI, java.lang.String, java.lang.String)
	 */
	public void dbReplicated(URI dbURI, String dbServer, String dataDir) {
		try {

			getLogger().logTraceEnter(CLASS_NAME, "dbReplicated");
			// The parameter array is built only when FINEST is enabled. A null URI is logged as
			// empty text.
			if (getLogger().isLoggable(Level.FINEST)) {

				Object[] params = { 
						  (dbURI == null ? "" : dbURI.toString()),
						  dbServer,
						  dataDir };

				getLogger().logFinest(CLASS_NAME, "dbReplicated",
						"Replication event recieved URI:{0} Server:{1} File:{2}",
						params);
			}

			// Only the feed content database reacts, matched against dataDir without regard to
			// case. Other databases and a null dataDir are ignored.
			if (dataDir != null &&
			    dataDir.equalsIgnoreCase(Constants.DATABASE_NAME_FEED_CONTENT)) {
				if (getLogger().isLoggable(Level.FINEST)) {
	
					Object[] params = { dataDir };
					getLogger().logFinest(CLASS_NAME, "dbReplicated",
								"Feeds DB {0} replicated",
								params);
				}
	
				// Any exception from the adapter is caught below, so none reaches the replication
				// service that called this listener.
				this.getModelAdapter().handleReplicationEvent();
			}
			
		} catch (Exception e) {
			getLogger().printStackTrace(CLASS_NAME, "dbReplicated", e);
		} finally {
			getLogger().logTraceExit(CLASS_NAME, "dbReplicated");
		}
	}


}
