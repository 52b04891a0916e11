/*
 * Converts UTC timestamp strings into Date, Calendar and whole-second differences, and estimates
 * how far playback is into an airing. Parsing picks a pattern purely by string length, so
 * getDateFromString, getTimeDifference and getPlayhead all depend on getSimpleDateFormat. A
 * separate shared formatter is fixed to the America/New_York zone for air times.
 */
package com.solrotix.watchespn.sdk;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class AnalyticUtil {
    private static final String TAG = com.solrotix.logging.Logger.makeLogTag(AnalyticUtil.class);

    private static final SimpleDateFormat sAirDateTimeFormat = new SimpleDateFormat("yyyyMMddHH:mm:ss", Locale.US);

    static {
        // Set once in the static initializer, so every user of the shared air-time formatter
        // parses and formats in New York time.
        sAirDateTimeFormat.setTimeZone(TimeZone.getTimeZone("America/New_York"));
    }

    private static final String DATE_FORMAT_NO_MILLI = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    private static final int DATE_FORMAT_NO_MILLI_STRING_LENGTH = 20;

    private static final String DATE_FORMAT_WITH_MILLI = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    private static final int DATE_FORMAT_WITH_MILLI_STRING_LENGTH = 24;

    public static SimpleDateFormat getAirDateTimeFormat() {
        return sAirDateTimeFormat;
    }

    /**
     * Chooses a pattern by length alone: 20 characters selects the form without milliseconds, and
     * 24 selects the form with ".SSS" before Z. An empty, null or other-length string returns
     * null; both patterns parse in UTC.
     */
    private static SimpleDateFormat getSimpleDateFormat(String date) {
        SimpleDateFormat dateFormat = null;

        if (TextUtils.isEmpty(date)) {
            return dateFormat;
        } else if(date.length() == DATE_FORMAT_NO_MILLI_STRING_LENGTH) {
            dateFormat = new SimpleDateFormat(DATE_FORMAT_NO_MILLI, Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        } else if(date.length() == DATE_FORMAT_WITH_MILLI_STRING_LENGTH) {
            dateFormat = new SimpleDateFormat(DATE_FORMAT_WITH_MILLI, Locale.US);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        return dateFormat;
    }


    public static Date getDateFromString(String date){
        SimpleDateFormat dateFormat = getSimpleDateFormat(date);

        // A null format means the length matched neither pattern, so the string is never parsed.
        if(dateFormat == null) return null;

        try {
            return dateFormat.parse(date);
        } catch (Exception e) {
            com.solrotix.logging.Logger.logError(TAG, "Error Getting Date from String: " + date, e);
            return null;
        }
    }

    public static Calendar getCalendarFromString(String date) {
        Date d = getDateFromString(date);
        Calendar c = Calendar.getInstance();
        c.setTime(d);
        return c;
    }

    //This assumes the playhead is between start and end time
    public static double getPlayhead(Airing airing) {
        String id = airing.id;

        // Total airing length in seconds minus the seconds left until the end; the null start
        // makes getTimeDifference measure from now. Example: a 3600 s airing ending 900 s from now
        // gives 2700.
        return AnalyticUtil.getTimeDifference(airing.startDateTime, airing.endDateTime)
                - AnalyticUtil.getTimeDifference(null, airing.endDateTime);
    }

    public static double getTimeDifference(String startTime, String endTime) {
        try {
            SimpleDateFormat dateFormatStartTime = getSimpleDateFormat(startTime);
            SimpleDateFormat dateFormatEndTime = getSimpleDateFormat(endTime);

            // An empty string, or one of unmatched length, falls back to the current time instead
            // of failing.
            Date d1 = dateFormatStartTime == null ? new Date() : dateFormatStartTime.parse(startTime);
            Date d2 = dateFormatEndTime == null ? new Date() : dateFormatEndTime.parse(endTime);

            //in milliseconds
            long diff = d2.getTime() - d1.getTime();
            // The conversion truncates toward zero, so 1999 ms becomes 1 second.
            return TimeUnit.SECONDS.convert(diff, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            com.solrotix.logging.Logger.logError(TAG, "Error Getting Time Differences [startTime=" + startTime + ", endTime=" + endTime + "]", e);
            // Parse failures are logged and reported as -1.
            return -1;
        }
    }
}
