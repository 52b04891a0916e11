/*
 * Checks that two AnalyticsCounter classes, in different packages, label a count of 15 with the
 * same range string, 11-20. The second test names its class in full because both share the simple
 * name.
 */
package com.solrotix.fantasy.analytics.summary.data;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AnalyticsCounterTest {
    @Test
    public void countOfFifteenIsLabelledWithItsRange() {
        AnalyticsCounter counter = new AnalyticsCounter("pageViews");
        counter.setCount(15);

        assertEquals("11-20", counter.getBucketedCount());
    }

    @Test
    public void countOfFifteenIsLabelledWithItsRangeByTheLeagueCounter() {
        com.solrotix.fantasy.lm.analytics.summary.data.AnalyticsCounter counter =
                new com.solrotix.fantasy.lm.analytics.summary.data.AnalyticsCounter("pageViews");
        counter.setCount(15);

        assertEquals("11-20", counter.getBucketedCount());
    }
}
