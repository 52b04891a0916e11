/*
 * Parses API date strings as GMT, choosing between a full timestamp pattern and a date-only
 * pattern, and compares dates by local calendar day. Formatters are static, built on first use and
 * reused by every caller. Calendars are kept one per thread because the rounding code mutates
 * them.
 */
package com.solrotix.audio.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateHelper {
    private static final String TAG = "DateHelper";
	public static TimeZone GMT = TimeZone.getTimeZone("GMT");

	private static DateFormat mDateFormatterV2;
	private static DateFormat mDateFormatterV1;

	private static DateFormat mExpectedFormat;

	/**
	 * One calendar per thread, since getLocalRoundedDate changes the instance it gets.
	 */
	private static final ThreadLocal<Calendar> THREAD_LOCAL_GMT_CAL = new ThreadLocal<Calendar>();
	private static final ThreadLocal<Calendar> THREAD_LOCAL_LOCAL_CAL = new ThreadLocal<Calendar>();

	/**
	 * Created once per thread in GMT; later calls return that same instance with whatever time the
	 * last caller set.
	 */
	public static Calendar getCalendarInstance () {
		Calendar cal = THREAD_LOCAL_GMT_CAL.get();
		if (cal == null) {
			cal = Calendar.getInstance();
			cal.setTimeZone(GMT);
			THREAD_LOCAL_GMT_CAL.set(cal);
		}
		return cal;
	}

	/**
	 * Used to retrieve localized calendar object.
	 */
	public static Calendar getLocalCalendarInstance () {
		Calendar cal = THREAD_LOCAL_LOCAL_CAL.get();
		if (cal == null) {
			cal = Calendar.getInstance();
			THREAD_LOCAL_LOCAL_CAL.set(cal);
		}
		return cal;
	}
	
	/**
	 * False for null or empty text without parsing; otherwise true if dateFromString does not
	 * throw.
	 */
	public static boolean isDateValid (final String date) {
		boolean validDate = false;
		if (!TextUtils.isEmpty(date)) {
			try {
				dateFromString(date);
				validDate = true;
			} catch (ParseException e) {
				// error to ignored
			}
		}
		return validDate;
	}
	
	public static Date dateFromString (String rawDate) throws ParseException{
		// A 'T' after the first character selects the full timestamp path; anything else is read
		// as yyyy-MM-dd.
		return rawDate.indexOf('T') > 0 ? dateFromISO8601DateString(rawDate) : dateFromShortDateString(rawDate);
	}
	

	public static Date dateFromISO8601DateString (String rawDate) throws ParseException{
		final DateFormat formatter = getDateFormat(DateFormatType.LONG);
		// Cuts at the first '.', or else at the first 'Z', so yyyy-MM-ddTHH:mm:ss.SSSZ parses as
		// yyyy-MM-ddTHH:mm:ss in GMT.
		int loc = rawDate.indexOf(".");
		if (loc > 0) {
			rawDate = rawDate.substring(0, loc);
		} else {
			loc = rawDate.indexOf("Z");
			if (loc > 0) {
				rawDate = rawDate.substring(0, loc);
			}
		}
		return formatter.parse(rawDate);
	}
	
	public static Date dateFromShortDateString (final String rawDate) throws ParseException{
		final DateFormat formatter = getDateFormat(DateFormatType.SHORT);
		// The result is midnight GMT of that day.
		return formatter.parse(rawDate);
	}
	
	
	/**
	 * Each type maps to one cached formatter, which is built and set to GMT on first request.
	 */
	private static DateFormat getDateFormat (final DateFormatType type) {
		DateFormat formatter = null;
		switch (type) {
		case SHORT:
			if (mDateFormatterV2 == null) {
				mDateFormatterV2 = new SimpleDateFormat("yyyy-MM-dd");
				mDateFormatterV2.setTimeZone(GMT);
			}
			formatter = mDateFormatterV2;
			break;
		case LONG:
			if (mDateFormatterV1 == null) {
				mDateFormatterV1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
				mDateFormatterV1.setTimeZone(GMT);
			}
			formatter = mDateFormatterV1;
			break;
		case SQL_EXPECTED:
			if (mExpectedFormat == null) {
				mExpectedFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z");
				mExpectedFormat.setTimeZone(GMT);
			}
			formatter = mExpectedFormat;
			break;
		}
		return formatter;
	}
	
	/**
	 * Retrieves date object rounded relative to local time.
	 * Time of day will be dropped.
	 */
	public static Date getLocalRoundedDate (final Date time) {
		final Calendar cal = getLocalCalendarInstance();
		cal.setTime(time);
		// Zeroes hour, minute and second in the local zone; the six-argument set leaves
		// milliseconds alone, hence the next line. For example, 15:42:10.500 becomes 00:00:00.000
		// of the same local day.
		cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTime();
	}
	
	/**
	 * Returns true if {@link Date} passed in is of the current local day.
	 */
	public static boolean isToday (final Date time) {
		
		//aka getLocalRoundedDate(date) == getLocalRoundedDate(new Date())
		final Date offsetDate = getLocalRoundedDate(time);
		final Date currentDate = getLocalRoundedDate(new Date());
		// Date.equals compares millisecond values, so both rounded dates must fall on the same
		// local midnight.
		return offsetDate.equals(currentDate);
	}
	
	/**
	 * Returns true if the two {@link Date} objects are on the same day.
	 */
	public static boolean isSameDay (final Date one, final Date two) {
		final Date oneDate = getLocalRoundedDate(one);
		final Date twoDate = getLocalRoundedDate(two);
		return oneDate.equals(twoDate);
	}
	
	private enum DateFormatType {
		SHORT, LONG, SQL_EXPECTED
	}
}
