/*
 * Turns a Counter's running total into a coarse label for analytics: 0 and 1 stay exact, 2 to 100
 * fall into fixed ranges, and anything above 100 becomes "100+".
 */
package com.solrotix.fantasy.lm.analytics.summary.data;

public class AnalyticsCounter extends Counter {
    /**
     * Inclusive ranges, checked in order, that cover 2 through 100 with no gaps or overlaps.
     */
    private static final int[][] BUCKETS = {{2, 3}, {4, 5}, {6, 10}, {11, 20}, {21, 30}, {31, 50}, {51, 100}};

    public AnalyticsCounter(String tag) {
        super(tag);
    }

    public String getBucketedCount() {
        final int count = getCount();
        String countDisplayStr = null;
        if (count == 0)
            countDisplayStr = "0";
        else if (count == 1)
            countDisplayStr = "1";
        else if (count > 100)
            countDisplayStr = "100+";
        else {
            // Negative counts match no bucket.
            for (int[] bucket : BUCKETS) {
                // A count of 37 fails every earlier pair and stops at {31, 50}, which gives
                // "31-50".
                if (count >= bucket[0] && count <= bucket[1]) {
                    countDisplayStr = bucket[0] + "-" + bucket[1];
                    break;
                }
            }

            if (countDisplayStr == null)
                countDisplayStr = "Unknown Count";
        }

        return countDisplayStr;
    }
}
