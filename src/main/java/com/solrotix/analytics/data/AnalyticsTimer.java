/*
 * Adds a static helper to Timer that turns a duration in seconds into a text range. Durations
 * above 60 seconds use minute edges and the rest use second edges, with built-in defaults when the
 * caller passes null or empty arrays. Edges are expected in ascending order, and each label names
 * the edges just below and just above the value. The two boolean flags are only stored and
 * returned here.
 */
package com.solrotix.analytics.data;

public class AnalyticsTimer extends Timer {
    private boolean mForceNoPostPendBucketed;
    private boolean mIsBucketingDisabled;

    public AnalyticsTimer(String tag) {
        super(tag);
    }

    /**
     * Exactly 60 seconds takes the seconds path, while 61 to 119 seconds divide down to 1 minute.
     * For example, 150 s becomes 2 minutes, which passes edges 1 and 2, stops at 3, and gives "2-3
     * minutes".
     */
    public static String getBucketedTime(long timeInSeconds, long[] minuteBuckets, long[] secondBuckets) {
        long timeInMinutes = timeInSeconds / 60L;
        return timeInSeconds > 60L ? handleTimeMinutes(timeInMinutes, minuteBuckets) : handleTimeSeconds(timeInSeconds, secondBuckets);
    }

    private static String handleTimeSeconds(long timeInSeconds, long[] secondBuckets) {
        if (secondBuckets == null || secondBuckets.length < 1) {
            secondBuckets = new long[]{1L, 10L, 20L, 30L, 40L, 50L, 60L};
        }

        if (timeInSeconds == 0L) {
            return "0 seconds";
        } else {
            int bucket;
            // The loop stops at the first edge greater than the time, so bucket ends up as the
            // number of edges not above it. With the defaults, 25 s passes 1, 10 and 20, stops at
            // 30, and gives "20-30 seconds".
            for(bucket = 0; bucket < secondBuckets.length && timeInSeconds >= secondBuckets[bucket]; ++bucket) {
                ;
            }

            StringBuilder sb;
            // With the default edges, 60 s passes every edge and is reported as "60+ seconds".
            if (bucket >= secondBuckets.length) {
                sb = new StringBuilder();
                return sb.append(secondBuckets[secondBuckets.length - 1]).append("+ seconds").toString();
            } else if (bucket <= 0) {
                return "0 seconds";
            } else {
                sb = new StringBuilder();
                sb.append(secondBuckets[bucket - 1]).append("-").append(secondBuckets[bucket]);
                return sb.append(" seconds").toString();
            }
        }
    }

    private static String handleTimeMinutes(long timeInMinutes, long[] minuteBuckets) {
        if (minuteBuckets == null || minuteBuckets.length < 1) {
            minuteBuckets = new long[]{1L, 2L, 3L, 4L, 5L, 10L, 20L, 30L, 60L};
        }

        if (timeInMinutes == 0L) {
            return "Less than 1 minute";
        } else {
            int bucket;
            // Uses the same edge search as the seconds path. With the default edges, 90 minutes
            // passes all of them and gives "60+ minutes".
            for(bucket = 0; bucket < minuteBuckets.length && timeInMinutes >= minuteBuckets[bucket]; ++bucket) {
                ;
            }

            StringBuilder sb;
            if (bucket == minuteBuckets.length) {
                sb = new StringBuilder();
                return sb.append(minuteBuckets[bucket - 1]).append("+ minutes").toString();
            } else {
                sb = new StringBuilder();
                sb.append(minuteBuckets[bucket - 1]).append("-").append(minuteBuckets[bucket]);
                return sb.append(" minutes").toString();
            }
        }
    }

    public boolean isForceNoPostPendBucketed() {
        return this.mForceNoPostPendBucketed;
    }

    public void setForceNoPostPendBucketed(boolean forceNoPostPendBucketed) {
        this.mForceNoPostPendBucketed = forceNoPostPendBucketed;
    }

    public void setIsBucketingDisabled(boolean isBucketingDisabled) {
        this.mIsBucketingDisabled = isBucketingDisabled;
    }

    public boolean isBucketingDisabled() {
        return this.mIsBucketingDisabled;
    }
}
