/*
 * Turns a fraction such as 0.37 into a labelled percentage bucket, using steps of ten or of
 * twenty-five.
 */
package com.solrotix.fantasy.analytics.util;

public class PercentageHelper {

    public static String getTensBucketForRawPercentage(float percentage) {
        // Rounds to a whole percent and then drops the last digit. For example, 0.37 gives 37,
        // remainder 7, bucket 30 and the label 30-40 Percent, while 0.004 rounds to 0.
        int percentageInt = Math.round(percentage * 100);
        if (percentageInt == 0) {
            return "0 Percent";
        }
        int remainder = percentageInt % 10;
        int bucket = percentageInt - remainder;
        // An input of 1.0 or more gives a bucket of 100 or more, and all of these share one label.
        if (bucket >= 100) {
            return "100 Percent";
        } else {
            return bucket + "-" + (bucket+10) + " Percent";
        }
    }

    public static String getQuartersBucketForRawPercentage(float percentage) {
        int percentageInt = Math.round(percentage * 100);
        if (percentageInt == 0) {
            return "0%";
        }
        // For example, 0.6 gives 60, remainder 10, bucket 50 and the label 50-75%.
        int remainder = percentageInt % 25;
        int bucket = percentageInt - remainder;
        if (bucket >= 100) {
            return "100%";
        } else {
            return bucket + "-" + (bucket+25) + "%";
        }
    }
}
