/*
 * Defers work that needs a stored target object and a long position. The two constructors differ
 * in parameter order and target type, and each fixes the branch index. The constructor a caller
 * picks therefore decides what invoke does.
 */
package com.braze.managers;

import com.comscore.streaming.StreamingAnalytics;
import com.solrotix.analytics.tracker.comscore.video.ComscoreVideoTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class o3 implements Function0 {
    public final int a;
    public final long b;
    public final Object c;

    /**
     * Selects branch 0, which passes the position and the target to a static method of the
     * target's class.
     */
    public o3(long position, i target) {
        this.a = 0;
        this.b = position;
        this.c = target;
    }

    /**
     * Selects the default branch, which drives the comScore streaming session using the stored
     * position.
     */
    public o3(ComscoreVideoTracker target, long position) {
        this.a = 1;
        this.c = target;
        this.b = position;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                i manager = (i) this.c;
                return i.a(this.b, manager);
            default:
                ComscoreVideoTracker comscoreVideoTracker = (ComscoreVideoTracker) this.c;
                // The streaming analytics field is read again before each call, so a null at
                // either read skips only that call. The session is started from the position
                // before the buffer stop is reported.
                StreamingAnalytics streamingAnalytics = comscoreVideoTracker.configuration.streamingAnalytics;
                if (streamingAnalytics != null) {
                    streamingAnalytics.startFromPosition(this.b);
                }
                StreamingAnalytics streamingAnalytics2 = comscoreVideoTracker.configuration.streamingAnalytics;
                if (streamingAnalytics2 != null) {
                    streamingAnalytics2.notifyBufferStop();
                }
                return Unit.INSTANCE;
        }
    }
}
