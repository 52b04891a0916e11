/*
 * Turns an elapsed time in seconds into a readable range label for analytics. Times up to 60
 * seconds are labelled in seconds; longer ones are cut down to whole minutes and labelled in
 * minutes. Each helper scans its ascending table for the first edge above the value, then reports
 * the range from the edge before it up to that edge. The two flags are only stored and returned
 * here.
 */
package com.solrotix.fantasy.lm.analytics.summary.data;

public class AnalyticsTimer extends Timer {
    private static final long[] MINS_BUCKETS = {1,2,3,4,5,10,20,30,60};
    private static final long[] SECS_BUCKETS = {1,10,20,30,40,50,60};

    private boolean mForceRaw;
    private boolean mForceNoPostPendBucketed;

    public AnalyticsTimer(String tag) {
        super(tag);
    }

    public static String getBucketedTime(long elapsedTimeSecs) {
        final String bucketedTime;
        if (elapsedTimeSecs > 60) {
            // Integer division drops the remainder, so 119 seconds becomes 1 minute and is
            // labelled "1-2 minutes".
            final long elapsedTimeMins = elapsedTimeSecs / 60;
            bucketedTime = handleTimeMinutes(elapsedTimeMins);
        } else {
            bucketedTime = handleTimeSeconds(elapsedTimeSecs);
        }

        return bucketedTime;
    }

    private static String handleTimeSeconds(long elapsedTimeSecs) {
        final String displayedTime;

        if (elapsedTimeSecs == 0) {
            displayedTime = "0 seconds";
        } else {
            int bucketIndex;
            // The lower edge is inclusive and the upper edge exclusive: 10 seconds passes 1 and
            // 10, stops at index 2 and becomes "10-20 seconds". Exactly 60 runs past the end and
            // becomes "60+ seconds".
            for (bucketIndex = 0; bucketIndex < SECS_BUCKETS.length; bucketIndex++) {
                final long smallerBucket = SECS_BUCKETS[bucketIndex];
                if (elapsedTimeSecs < smallerBucket) {
                    break;
                }
            }

            if (bucketIndex >= SECS_BUCKETS.length) {
                displayedTime = SECS_BUCKETS[SECS_BUCKETS.length -1] + "+ seconds";
            } else if (bucketIndex <= 0) {
                displayedTime = "0 seconds";
            } else {
                displayedTime = SECS_BUCKETS[bucketIndex-1] + "-" + SECS_BUCKETS[bucketIndex] + " seconds";
            }
        }

        return displayedTime;
    }

    private static String handleTimeMinutes(long elapsedTimeMins) {
        final String displayedTime;

        if (elapsedTimeMins == 0) {
            displayedTime = "Less than 1 minutes";
        } else {
            int bucketIndex;
            for (bucketIndex = 0; bucketIndex < MINS_BUCKETS.length; bucketIndex++) {
                final long smallerBucket = MINS_BUCKETS[bucketIndex];
                if (elapsedTimeMins < smallerBucket) {
                    break;
                }
            }

            // When called from getBucketedTime the input is at least 1, so the loop never stops at
            // index 0 and bucketIndex-1 stays in range. For example, 45 minutes stops at 60 and
            // gives "30-60 minutes".
            if (bucketIndex == MINS_BUCKETS.length) {
                displayedTime = MINS_BUCKETS[bucketIndex-1] + "+ minutes";
            } else {
                displayedTime = MINS_BUCKETS[bucketIndex-1] + "-" + MINS_BUCKETS[bucketIndex] + " minutes";
            }
        }

        return displayedTime;
    }

    public boolean isForceRaw() {
        return mForceRaw;
    }

    public void setForceRaw(boolean forceRaw) {
        this.mForceRaw = forceRaw;
    }

    public boolean isForceNoPostPendBucketed() {
        return mForceNoPostPendBucketed;
    }

    public void setForceNoPostPendBucketed(boolean forceNoPostPendBucketed) {
        this.mForceNoPostPendBucketed = forceNoPostPendBucketed;
    }
}
