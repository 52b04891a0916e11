/*
 * Keeps one untyped argument and a branch number; invoke casts the argument to what its branch
 * needs, then forwards it to a static call or, by default, registers a listener.
 */
package com.braze;

import android.os.Bundle;

import com.braze.push.BrazePushReceiver;
import com.comscore.streaming.StreamingAnalytics;
import com.solrotix.analytics.tracker.comscore.video.configuration.ComScoreConfigurator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call made with {@code b}. */
public final class e7 implements Function0 {
    public final int a;
    /**
     * Its runtime type must match the branch: a String for 0, a Bundle for 1, an instance of
     * com.braze.triggers.actions.c for 2, a ComScoreConfigurator otherwise, or the cast throws
     * ClassCastException.
     */
    public final Object b;

    public e7(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeUser.n((String) this.b);
            case 1:
                return BrazePushReceiver.Companion.r((Bundle) this.b);
            case 2:
                return com.braze.triggers.actions.c.b((com.braze.triggers.actions.c) this.b);
            default:
                ComScoreConfigurator comScoreConfigurator = (ComScoreConfigurator) this.b;
                StreamingAnalytics streamingAnalytics = comScoreConfigurator.streamingAnalytics;
                // No listener is added when the configurator holds no StreamingAnalytics; the
                // branch still returns Unit.
                if (streamingAnalytics != null) {
                    streamingAnalytics.addListener(comScoreConfigurator.listener);
                }
                return Unit.INSTANCE;
        }
    }
}
