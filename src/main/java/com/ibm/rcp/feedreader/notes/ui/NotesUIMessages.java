package com.ibm.rcp.feedreader.notes.ui;

import org.eclipse.osgi.util.NLS;

/**
 * NLS enabled helper class for accessing reader messages 
 */
public class NotesUIMessages extends NLS {

	/** The Constant BUNDLE_PACKAGE. */
	private static final String BUNDLE_PACKAGE = NotesUIMessages.class
			.getPackage().getName()
			+ ".";

	/** The Constant BUNDLE_FILENAME. */
	private static final String BUNDLE_FILENAME = "notesuimessages";

	/** The Constant BUNDLE_NAME. */
	private static final String BUNDLE_NAME = BUNDLE_PACKAGE + BUNDLE_FILENAME;

	/**
	 * Each field name must match a key in the notesuimessages bundle of this package, or the field
	 * is not filled from that bundle.
	 */
	public static String action_open_item_in_browser;
	public static String msg_no_title_provided;
	public static String msg_no_description_provided;
	public static String tooltip_close_button;
	public static String msg_status_refreshing_after_content_db_replication;

	static {
		// Runs once when the class loads and fills the public static fields above from the bundle.
		NLS.initializeMessages(BUNDLE_NAME, NotesUIMessages.class);
	}
}
