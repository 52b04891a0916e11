/*
 * Holds a target and a kind. Kind 0 passes a WeakActivityRef to a static call and returns its
 * result, while any other kind tells a ComscoreVideoTracker's StreamingAnalytics that playback has
 * ended.
 */
package com.braze.managers;

import com.comscore.streaming.StreamingAnalytics;
import com.solrotix.analytics.tracker.comscore.video.ComscoreVideoTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StreamingEndCallback implements Function0 {
    public final int kind;
    public final Object target;

    public StreamingEndCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return h.a((WeakActivityRef) this.target);
            default:
                StreamingAnalytics streamSense = ((ComscoreVideoTracker) this.target).configuration.streamSense;
                // The configuration may hold no StreamingAnalytics; then nothing is notified, yet
                // Unit is still returned.
                if (streamSense != null) {
                    streamSense.notifyEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
