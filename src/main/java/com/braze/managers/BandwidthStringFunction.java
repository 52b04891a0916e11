/*
 * Pairs a target with a kind; invoke casts the target for the chosen branch and returns the result
 * of one static call.
 */
package com.braze.managers;

import com.fentatia.player.services.bandwidth.BandwidthTracker;

import kotlin.jvm.functions.Function0;

public final class BandwidthStringFunction implements Function0 {
    public final int kind;
    public final Object target;

    public BandwidthStringFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return t.a((String) this.target);
            case 1:
                return com.braze.triggers.utils.c.c((String) this.target);
            // Kinds 0 and 1 need target to be a String; every other kind needs a BandwidthTracker,
            // or the cast fails.
            default:
                return BandwidthTracker.readMaximumSampleAgeMs((BandwidthTracker) this.target);
        }
    }
}
