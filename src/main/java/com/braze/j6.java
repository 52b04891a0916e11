/*
 * Wraps one of three deferred calls as a Function0. The int given at construction picks the call,
 * and the stored object is cast to whatever type that call takes.
 */
package com.braze;

import com.comscore.streaming.StreamingAnalytics;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.solrotix.analytics.tracker.comscore.video.ComscoreVideoTracker;

public final class j6 implements Function0 {
    public final int a;
    public final Object b;

    public j6(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                return BrazeUser.h((String) obj);
            case 1:
                return com.braze.managers.i0.a((List) obj);
            default:
                // Any selector besides 0 and 1 lands here. With no StreamingAnalytics configured,
                // notifyEnd is skipped and Unit is still returned.
                StreamingAnalytics streamingAnalytics = ((ComscoreVideoTracker) obj).configuration.streamingAnalytics;
                if (streamingAnalytics != null) {
                    streamingAnalytics.notifyEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
