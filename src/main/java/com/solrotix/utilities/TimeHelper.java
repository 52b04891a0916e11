/*
 * Turns durations and date strings into display text or Date values. Second counts become
 * localized hour and minute text; millisecond counts become clock-style text with either padded or
 * unpadded minutes. Patterned date strings are parsed in UTC.
 */
package com.solrotix.utilities;

import android.content.Context;

import com.solrotix.sharedcomponents.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Formatter;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class TimeHelper {

    private static final String TAG = "TimeHelper";

    public static final String TIME_FORMAT1 = "%02d:%02d";
    public static final String TIME_FORMAT2 = "%d:%02d";
    private static final String INITIAL_TIME = "0:00";

    /**
     * Returns a string duration in hours and minutes from the provided seconds
     */
    public static String getDurationString(Context context, long seconds) {
        // Seconds past the last whole minute are dropped. For example, 3725 gives hours 1 and
        // minutes 2, so the text is 1, the hour label, a space, 2 and the minute label; under an
        // hour only the minute part appears.
        int hours = (int) (seconds / 3600);
        int minutes = (int) ((seconds / 60) % 60);

        StringBuilder sb = new StringBuilder();

        if (hours > 0) {
            sb.append(hours).append(context.getString(R.string.duration_hour_label)).append(" ");
        }

        sb.append(minutes).append(context.getString(R.string.duration_minute_label));

        return sb.toString();
    }

    public static String stringForTime(long timeInMilliseconds, String format) {
        StringBuilder mFormatBuilder;
        Formatter mFormatter;
        String timeStr = (INITIAL_TIME);
        // Zero or negative input returns 0:00 without any formatting.
        if (timeInMilliseconds > 0) {
            mFormatBuilder = new StringBuilder();
            mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());

            long seconds = TimeUnit.MILLISECONDS.toSeconds(timeInMilliseconds) % TimeUnit.MINUTES
                    .toSeconds(1);
            long minutes = TimeUnit.MILLISECONDS.toMinutes(timeInMilliseconds) % TimeUnit.HOURS
                    .toMinutes(1);
            long hours = TimeUnit.MILLISECONDS.toHours(timeInMilliseconds);
            // An hour or more always uses H:MM:SS and ignores format, so 3725000 ms gives 1:02:05.
            // Below an hour, TIME_FORMAT2 gives 1:05 for 65000 ms, and any other format gives
            // 01:05.
            if (hours > 0) {
                timeStr = mFormatter.format("%d:%02d:%02d", hours, minutes,
                        seconds).toString();
            } else {
                if (format.equals(TimeHelper.TIME_FORMAT2)) {
                    timeStr = mFormatter.format(TIME_FORMAT2, minutes, seconds).toString();
                } else {
                    timeStr = mFormatter.format(TimeHelper.TIME_FORMAT1, minutes, seconds).toString();
                }
            }
        }
        return timeStr;
    }

    /**
     * Parses the given date string with the given pattern in UTC; returns null if it cannot be parsed.
     */
    public static Date getUTCDate(String dateString, String dateFormat) {
        // The pattern is applied with the default locale, so any month or day names in dateString
        // must be written in that locale's language.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Etc/UTC"));
        Date fromDate = null;
        try {
            fromDate = simpleDateFormat.parse(dateString);
        } catch (Exception ex) {
            CrashlyticsHelper.logAndReportException(ex);
        }
        return fromDate;
    }
}
