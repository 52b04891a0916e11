/*
 * Extends Counter with two independent on/off switches and a method that reports the count as a
 * coarse text range instead of the exact number. getBucketedCount reads the inherited count on
 * each call, so it reflects every change made since the last call. The two flags are only stored
 * and returned here.
 */
package com.solrotix.analytics.data;

public class AnalyticsCounter extends Counter {
    /**
     * Inclusive ranges that run from 2 to 100 with no gaps or overlaps, so each count from 2 to
     * 100 matches exactly one pair.
     */
    private static final int[][] BUCKETS = new int[][]{new int[]{2, 3}, new int[]{4, 5}, new int[]{6, 10}, new int[]{11, 20}, new int[]{21, 30}, new int[]{31, 50}, new int[]{51, 100}};
    private boolean mIsBucketingDisabled;
    private boolean mIsRawDisabled;

    public AnalyticsCounter(String tag) {
        super(tag);
    }

    public void setIsBucketingDisabled(boolean isDisabled) {
        this.mIsBucketingDisabled = isDisabled;
    }

    public boolean isBucketingDisabled() {
        return this.mIsBucketingDisabled;
    }

    /**
     * A count of 7 matches {6, 10} and returns "6-10". Counts of 0 and 1 get their own labels, and
     * anything above 100 gives "100+". A negative count, reachable through decrement, matches no
     * range and falls through to "Unknown Count".
     */
    public String getBucketedCount() {
        int count = this.getCount();
        if (count == 0) {
            return "0";
        } else if (count == 1) {
            return "1";
        } else if (count > 100) {
            return "100+";
        } else {
            int[][] buckets = BUCKETS;
            int bucketCount = buckets.length;

            for(int index = 0; index < bucketCount; ++index) {
                int[] bucket = buckets[index];
                if (count >= bucket[0] && count <= bucket[1]) {
                    return "" + bucket[0] + "-" + bucket[1];
                }
            }

            return "Unknown Count";
        }
    }

    public boolean isRawDisabled() {
        return this.mIsRawDisabled;
    }

    public void setIsRawDisabled(boolean isDisabled) {
        this.mIsRawDisabled = isDisabled;
    }
}
