/* Stand-in for the feed-reader core plug-in's logging helper, over java.util.logging. */
package com.ibm.rcp.feedreader.core.internal.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

/** Logs and traces for one named logger. */
public class LoggingHelper {

	/** The logger written to. */
	private final Logger _logger;

	/** Instantiates a logging helper. */
	public LoggingHelper(String name) {
		_logger = Logger.getLogger(name);
	}

	/** @return whether messages of the level are logged */
	public boolean isLoggable(Level level) {
		return _logger.isLoggable(level);
	}

	/** Traces the entry of a method. */
	public void logTraceEnter(String className, String methodName) {
		_logger.entering(className, methodName);
	}

	/** Traces the exit of a method. */
	public void logTraceExit(String className, String methodName) {
		_logger.exiting(className, methodName);
	}

	/** Logs a message with parameters at FINEST. */
	public void logFinest(String className, String methodName, String message, Object[] params) {
		_logger.logp(Level.FINEST, className, methodName, message, params);
	}

	/** Logs a throwable with its stack trace. */
	public void printStackTrace(String className, String methodName, Throwable t) {
		_logger.logp(Level.WARNING, className, methodName, t.toString(), t);
	}
}
