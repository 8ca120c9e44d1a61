package com.ibm.rcp.feedreader.notes.ui.utils;

import com.ibm.icu.text.DateFormat;
import com.ibm.rcp.feedreader.core.internal.interfaces.IFeedContentViewItem;
import com.ibm.rcp.feedreader.core.internal.logging.LoggingHelper;
import com.ibm.rcp.g11n.GlobalizationPreferences;

import java.util.Date;

/**
 * Helper class to assist with formatting of dates. 
 */
public class DateFormatHelper {
	
	/**
	 * The one and only instance.
	 */
	private static DateFormatHelper _instance = null;
	/**
	 * Class name used in log messages.
	 */
	private static final String CLASS_NAME = DateFormatHelper.class.getName();
	/**
	 * Logging helper.
	 */
	private static LoggingHelper _loggingHelper = null;
	/**
	 * G11N information regarding user's preferences.
	 */
	private GlobalizationPreferences _g11nInfo = null;
	/**
	 * Preferred formatter for time/date.
	 */
	private DateFormat _todayFormatter = null;
	
	/**
	 * Constructor.
	 * <p>
	 * This constructor pre-fetches the preferred G11N formatter.
	 */
	private DateFormatHelper() {
		// The formatter is fetched once here. Globalization preference changes made after the
		// first getInstance call do not affect formatting.
		_g11nInfo = GlobalizationPreferences.getInstance();
		// Pre-get the G11N formatter.
		_todayFormatter = _g11nInfo.getDateFormat(DateFormat.LONG, DateFormat.SHORT,
				DateFormat.NONE, DateFormat.SHORT);
	}
	
	/**
	 * Static instance getter.
	 * @return the one and only DateFormatHelper instance.
	 */
	public synchronized static DateFormatHelper getInstance() {
		// Synchronized so that concurrent first calls create only one instance and one formatter.
		if (_instance == null) {
			_instance = new DateFormatHelper();
		}
		return _instance;
	}
	
	/**
	 * Gets the logger.
	 * @return the logging helper.
	 */
	private LoggingHelper getLogger() {
		if (_loggingHelper == null) {
			_loggingHelper = new LoggingHelper(DateFormatHelper.class.getPackage().getName());
		}
		return _loggingHelper;
	}
	
	/**
	 * Gets the formatted date associated with the specified feed item.
	 * @param feedItem the feed item whose published date is formatted
	 * @return the formatted date/time. An empty string is returned if the date/time is null.
	 */
	public String getFormattedDate(IFeedContentViewItem feedItem) {
		Date feedDate = null;
		String retDate = null;
		
		try {
			// A null feed item, or one without a feed item, throws here. The exception is caught
			// below and null is returned.
			feedDate = feedItem.getFeedItem().getPublishedDate();
			if (feedDate == null) {
				return "";
			}
			else {
				retDate = _todayFormatter.format(feedDate);
			}
		}
		catch (Exception e) {
			// On any failure this returns null, not the empty string, so callers must handle both.
			getLogger().printStackTrace(CLASS_NAME, "getFormattedDate", e);
		}
		
		return retDate;
	}
	
	/**
	 * Gets the formatted date associated with the specified date.
	 * @param aDate the date to format
	 * @return the formatted date/time. An empty string is returned if the date/time is null.
	 */
	public String getFormattedDate(Date aDate) {
		String retDate = null;
		
		try {
			if (aDate == null) {
				return "";
			}
			else {
				retDate = _todayFormatter.format(aDate);
			}
		}
		catch (Exception e) {
			getLogger().printStackTrace(CLASS_NAME, "getFormattedDate", e);
		}
		
		return retDate;
	}
}
