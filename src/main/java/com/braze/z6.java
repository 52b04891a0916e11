/*
 * Holds one object whose type and use follow the selector. It is a string for BrazeUser.c, a
 * nested Function0 for t.a, a media source factory provider whose factory is built, or a Comscore
 * tracker whose stream is ended.
 */
package com.braze;

import com.comscore.streaming.StreamingAnalytics;
import com.evtetec.dmp.sequential.DmpMediaSourceFactoryProvider;
import com.solrotix.analytics.tracker.comscore.video.ComscoreVideoTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class z6 implements Function0 {
    public final Object b;
    public final int a;
    public z6(Object obj, int i) {
        a = i;
        b = obj;
    }
    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return BrazeUser.c((String) b);
            case 1:
                return t.a((Function0) b);
            case 2:
                return DmpMediaSourceFactoryProvider.createMediaSourceFactory((DmpMediaSourceFactoryProvider) b);
            default:
                // For selector 3 and any other value past 2, the tracker's streaming analytics is
                // told the stream ended. When no analytics object is configured nothing is called,
                // and Unit is still returned.
                StreamingAnalytics streamingAnalytics = ((ComscoreVideoTracker) b).configuration.streamingAnalytics;
                if (streamingAnalytics != null) {
                    streamingAnalytics.notifyEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
