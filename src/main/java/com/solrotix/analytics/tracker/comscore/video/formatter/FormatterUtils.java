/*
 * Holds two unrelated static helpers: one returns the YEAR chrono field, and the other builds a
 * notification channel with a fixed id.
 */
package com.solrotix.analytics.tracker.comscore.video.formatter;

import android.app.NotificationChannel;
import android.app.NotificationManager;

import java.time.temporal.ChronoField;
import java.time.temporal.TemporalField;

public final class FormatterUtils {
	public static TemporalField yearField() {
		return ChronoField.YEAR;
	}

	/**
	 * Requires API 26 where NotificationChannel exists.
	 */
	public static NotificationChannel createAvailabilityChannel(String str) {
		// Only the channel name comes from the argument; the id and the high importance are fixed.
		return new NotificationChannel("com.google.android.gms.availability", str, NotificationManager.IMPORTANCE_HIGH);
	}
}
