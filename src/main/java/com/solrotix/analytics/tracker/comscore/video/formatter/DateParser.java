/*
 * Parses the text with the given formatter. DateTimeFormatter.parse throws DateTimeParseException
 * when the text does not match the pattern.
 */
package com.solrotix.analytics.tracker.comscore.video.formatter;

import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAccessor;

public final class DateParser {
    public static TemporalAccessor parseDate(String str, DateTimeFormatter dateTimeFormatter) {
        return dateTimeFormatter.parse(str);
    }
}
