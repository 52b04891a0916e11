/*
 * Returns ChronoField.MONTH_OF_YEAR, whose values run from 1 to 12.
 */
package com.solrotix.analytics.tracker.comscore.video.formatter;

import java.time.temporal.ChronoField;
import java.time.temporal.TemporalField;

public final class MonthFieldUtils {
	public static TemporalField monthField() {
		return ChronoField.MONTH_OF_YEAR;
	}
}
