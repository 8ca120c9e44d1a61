package com.ibm.rcp.feedreader.notes.ui;

/**
 * A set of Strings that are used in code in Lotus Notes FeedReader UI
 */
public class Constants {

	/** The plug-in id. */
	public static final String PLUGIN_ID = "com.ibm.rcp.feedreader.notes.ui";
	
	/** The feeds drop database. */
	public static final String DATABASE_NAME_FEED_CONTENT = "localfeedcontent.nsf";
}
