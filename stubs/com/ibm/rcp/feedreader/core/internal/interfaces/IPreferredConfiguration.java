/* Stand-in for the feed-reader core plug-in's configuration type. */
package com.ibm.rcp.feedreader.core.internal.interfaces;

/** A provider configuration. */
public interface IPreferredConfiguration {

	/** @return the value of the key, or null */
	String getProperty(String key);
}
