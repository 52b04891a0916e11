/*
 * Fills StreamingAnalyticsPool's idle queue with three new StreamingAnalytics instances, then sets
 * the pool's filled flag even when a constructor throws.
 */
package com.solrotix.analytics.tracker.comscore.video.pool;

import com.comscore.streaming.StreamingAnalytics;

public final class StreamingAnalyticsPreloader implements Runnable {
    @Override
    public final void run() {
        try {
            for (int i = 0; i < 3; i++) {
                StreamingAnalyticsPool.idleQueue.offer(new StreamingAnalytics());
            }
        } finally {
            StreamingAnalyticsPool.filled = true;
        }
    }
}
