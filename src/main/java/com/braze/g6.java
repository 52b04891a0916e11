/*
 * Holds one untyped argument and a branch number; invoke casts the argument for its branch and
 * either passes it to a static call or, by default, calls notifyPlay on it.
 */
package com.braze;

import com.comscore.streaming.StreamingAnalytics;
import com.evtetec.dmp.internal.eventedge.EventEdgeClient;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Shared callback; {@code a} picks the call made with {@code b}. */
public final class g6 implements Function0 {
    public final int a;
    /**
     * Expected type per branch: String for 0, any object for 1 since it is passed uncast,
     * EventEdgeClient for 2, StreamingAnalytics otherwise; a mismatch throws ClassCastException.
     */
    public final Object b;

    public g6(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BrazeUser.v((String) this.b);
            case 1:
                return com.braze.support.d.b(this.b);
            case 2:
                return EventEdgeClient.channelUpdateAdapter((EventEdgeClient) this.b);
            default:
                ((StreamingAnalytics) this.b).notifyPlay();
                return Unit.INSTANCE;
        }
    }
}
