/*
 * Returns ChronoField.DAY_OF_MONTH, whose values run from 1 to 31, typed as a TemporalField.
 */
package com.solrotix.analytics.tracker.comscore.video.formatter;

import java.time.temporal.ChronoField;
import java.time.temporal.TemporalField;

public final class DayOfMonthFieldUtils {
    public static TemporalField dayOfMonthField() {
        return ChronoField.DAY_OF_MONTH;
    }
}
