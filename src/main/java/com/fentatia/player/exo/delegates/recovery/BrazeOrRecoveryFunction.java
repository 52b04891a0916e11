/*
 * Forwards a single-argument Kotlin function call to one of two static helpers, passing the stored
 * target and the argument cast to that helper's parameter type, and returns the helper's result.
 */
package com.fentatia.player.exo.delegates.recovery;

import com.evtetec.braze.BrazeTrackingState;
import com.evtetec.braze.receiver.BrazeReceiver;

import kotlin.jvm.functions.Function1;

/** Runs one of several lambda bodies, chosen by {@code caseIndex}. */
public final class BrazeOrRecoveryFunction implements Function1 {

    /**
     * Only 0 selects the decoder branch; any other value, negative ones included, selects the
     * receiver branch.
     */
    public final int caseIndex;

    public final Object target;

    public BrazeOrRecoveryFunction(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return DecoderRecoveryDelegate.resetRetryOnTick((DecoderRecoveryDelegate) this.target, (Long) obj);
            default:
                return BrazeReceiver.resolveTrackingObservable((BrazeReceiver) this.target, (BrazeTrackingState) obj);
        }
    }
}
