/* Stand-in for the Notes client's globalization preferences, with ICU's formats of the default locale. */
package com.ibm.rcp.g11n;

import com.ibm.icu.text.DateFormat;
import com.ibm.icu.util.Calendar;

import java.text.FieldPosition;
import java.text.ParsePosition;

/** The user's globalization preferences. */
public class GlobalizationPreferences {

	/** The one and only instance. */
	private static final GlobalizationPreferences _instance = new GlobalizationPreferences();

	/** @return the preferences */
	public static GlobalizationPreferences getInstance() {
		return _instance;
	}

	/** Gets a format that formats today's dates with other styles than the rest. Styles are ICU's: -1 none, 0 full to 3 short. */
	public DateFormat getDateFormat(int dateStyle, int timeStyle, int todayDateStyle, int todayTimeStyle) {
		DateFormat other = DateFormat.getDateTimeInstance(dateStyle, timeStyle);
		DateFormat today = DateFormat.getDateTimeInstance(todayDateStyle, todayTimeStyle);
		return new DateFormat() {
			{
				calendar = Calendar.getInstance();
			}

			public StringBuffer format(Calendar cal, StringBuffer toAppendTo, FieldPosition fieldPosition) {
				Calendar now = Calendar.getInstance(cal.getTimeZone());
				boolean isToday = now.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
						&& now.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR);
				return (isToday ? today : other).format(cal, toAppendTo, fieldPosition);
			}

			public void parse(String text, Calendar cal, ParsePosition pos) {
				other.parse(text, cal, pos);
			}
		};
	}
}
