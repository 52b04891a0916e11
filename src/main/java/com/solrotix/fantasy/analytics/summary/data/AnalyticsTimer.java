/*
 * Turns a duration in seconds into a coarse text label for analytics, and adds two stored boolean
 * options to Timer. getBucketedTime picks the unit: above 60 seconds it converts to whole minutes
 * and searches MINS_BUCKETS, otherwise it searches SECS_BUCKETS. Each search walks its ascending
 * table to the first bound larger than the value, then reports the range from the bound before it,
 * or an open-ended label past the last bound.
 */
package com.solrotix.fantasy.analytics.summary.data;

import com.solrotix.fantasy.lm.analytics.summary.data.Timer;

public class AnalyticsTimer extends Timer {
	private static final long[] MINS_BUCKETS = {1, 2, 3, 4, 5, 10, 20, 30, 60};
	private static final long[] SECS_BUCKETS = {1, 10, 20, 30, 40, 50, 60};
	
	private boolean mForceRaw;
	private boolean mForceNoPostPendBucketed;
	
	/**
	 * Constructor
	 * 
	 * @param tag tag
	 */
	public AnalyticsTimer(String tag) {
		super(tag);
	}
	
	/**
	 * Get the total time spent bucketed
	 * 
	 * @param timeSecs time in seconds
	 * 
	 * @return the bucketed time
	 */
	public static String getBucketedTime(long timeSecs) {
		// Exactly 60 stays in seconds and gives "60+ seconds"; integer division truncates, so 61
		// to 119 seconds all become 1 minute and "1-2 minutes".
		if (timeSecs > 60) {
			return handleTimeMinutes(timeSecs / 60);
		} 
		return handleTimeSeconds(timeSecs);
	}
	
	private static String handleTimeSeconds(long timeSecs) {
		if (timeSecs == 0) {
			return "0 seconds";
		}
		
		int i = 0;
		// i ends as the number of bounds not above the value, e.g. 15 passes 1 and 10 and stops at
		// 20, giving "10-20 seconds".
		while (i < SECS_BUCKETS.length && timeSecs >= SECS_BUCKETS[i]) {
			i++;
		}
		
		if (i >= SECS_BUCKETS.length) {
			return SECS_BUCKETS[SECS_BUCKETS.length - 1] + "+ seconds";
		}
		// Reached for negative input, which passes no bound.
		if (i <= 0) {
			return "0 seconds";
		}
		return SECS_BUCKETS[i - 1] + "-" + SECS_BUCKETS[i] + " seconds";
	}
	
	private static String handleTimeMinutes(long timeMins) {
		if (timeMins == 0) {
			return "Less than 1 minutes";
		}
		
		int i = 0;
		while (i < MINS_BUCKETS.length && timeMins >= MINS_BUCKETS[i]) {
			i++;
		}
		
		// e.g. 61 minutes passes all nine bounds and gives "60+ minutes".
		if (i == MINS_BUCKETS.length) {
			return MINS_BUCKETS[i - 1] + "+ minutes";
		}
		return MINS_BUCKETS[i - 1] + "-" + MINS_BUCKETS[i] + " minutes";
	}

	/**
	 * @return the forceRaw
	 */
	public boolean isForceRaw() {
		return mForceRaw;
	}

	/**
	 * @param forceRaw the forceRaw to set
	 */
	public void setForceRaw(boolean forceRaw) {
		this.mForceRaw = forceRaw;
	}

	/**
	 * @return the forceNoPostPendBucketed
	 */
	public boolean isForceNoPostPendBucketed() {
		return mForceNoPostPendBucketed;
	}

	/**
	 * @param forceNoPostPendBucketed the forceNoPostPendBucketed to set
	 */
	public void setForceNoPostPendBucketed(boolean forceNoPostPendBucketed) {
		this.mForceNoPostPendBucketed = forceNoPostPendBucketed;
	}
}
