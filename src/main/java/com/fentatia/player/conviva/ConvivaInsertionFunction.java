/*
 * Function1 whose invoke passes the held target and the cast argument to one of three static
 * handlers, chosen by index, and returns that handler's result.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.ads.state.InsertionState;
import com.fentatia.player.exo.delegates.recovery.DecoderRecoveryDelegate;
import com.evtetec.paywall.paywall.nudge.AccountLinkActivity;

import kotlin.jvm.functions.Function1;

public final class ConvivaInsertionFunction implements Function1 {
    public final int index;
    public final Object target;

    public ConvivaInsertionFunction(Object obj, int index) {
        this.index = index;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.index) {
            case 0:
                return ConvivaBindings.handleInsertionEnded((ConvivaBindings) this.target, (InsertionState) obj);
            case 1:
                // The argument must be a Long here. The result is whatever hasRetriesLeft returns
                // for the recovery delegate and that value.
                return DecoderRecoveryDelegate.hasRetriesLeft((DecoderRecoveryDelegate) this.target, (Long) obj);
            default:
                return AccountLinkActivity.handleActivityCallback((AccountLinkActivity) this.target, (androidx.activity.h0) obj);
        }
    }
}
