/*
 * Rounds a fraction to a whole percent and labels it with a range of ten or of twenty-five
 * percent.
 */
package com.solrotix.fantasy.lm.analytics.util;

public class PercentageHelper {

    public static String getTensBucketForRawPercentage(float rawPercentage) {
        // The input is treated as a fraction: 0.347 becomes 35, whose edge of 30 yields "30-40
        // Percent". 0.996 rounds to 100 and yields "100 Percent".
        int percentageNoDecimal = Math.round(rawPercentage * 100);

        String percentageBucketStr = null;
        if (percentageNoDecimal == 0) {
            percentageBucketStr = "0 Percent";
        } else {
            // Java's remainder keeps the sign of the dividend, so a negative input gives a range
            // with negative edges.
            final int minEdge = percentageNoDecimal - (percentageNoDecimal % 10);
            if (minEdge >= 100) {
                percentageBucketStr = "100 Percent";
            } else {
                final int maxEdge = minEdge + 10;
                percentageBucketStr = minEdge + "-" + maxEdge + " Percent";
            }
        }

        return percentageBucketStr;
    }

    public static String getQuartersBucketForRawPercentage(float rawPercentage) {
        int percentageNoDecimal = Math.round(rawPercentage * 100);

        String percentageBucketStr = null;
        if (percentageNoDecimal == 0) {
            percentageBucketStr = "0%";
        } else {
            // A value on an edge goes to the range above it: 0.25 gives 25, edge 25, "25-50%".
            final int minEdge = percentageNoDecimal - (percentageNoDecimal % 25);
            if (minEdge >= 100) {
                percentageBucketStr = "100%";
            } else {
                final int maxEdge = minEdge + 25;
                percentageBucketStr = minEdge + "-" + maxEdge + "%";
            }
        }

        return percentageBucketStr;
    }

}
