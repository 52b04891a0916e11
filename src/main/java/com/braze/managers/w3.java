/*
 * Captures one object and an index. On invoke, branches 0 and 1 pass it as a string to a static
 * helper and return the result. Any other index treats it as a comScore video tracker and reports
 * the end of playback.
 */
package com.braze.managers;

import com.comscore.streaming.StreamingAnalytics;
import com.solrotix.analytics.tracker.comscore.video.ComscoreVideoTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class w3 implements Function0 {
    public final Object b;
    public final int a;

    public w3(Object value, int index) {
        this.a = index;
        this.b = value;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return k0.b((String) this.b);
            case 1:
                return com.braze.support.l.b((String) this.b);
            default:
                // The streaming analytics may be null, in which case the end notification is
                // skipped and Unit is still returned.
                StreamingAnalytics streamingAnalytics = ((ComscoreVideoTracker) this.b).configuration.streamingAnalytics;
                if (streamingAnalytics != null) {
                    streamingAnalytics.notifyEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
