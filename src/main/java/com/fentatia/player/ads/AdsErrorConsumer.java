/*
 * Sends error-path stream values to one of four handlers, chosen by the kind code passed in with
 * the target. Most branches hand both the stored target and the value to a static helper, but the
 * argument order differs between helpers.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.OpenMeasurementDelegate;
import com.fentatia.player.delegates.livedata.OneIdStateFunction;
import com.evtetec.telx.ReceiverActionQueue;
import com.jalnovo.sdk.internal.error.DefaultErrorManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AdsErrorConsumer implements Consumer {
    /**
     * Cases 0 to 2 are matched exactly; every other value, negative ones included, takes the
     * default branch.
     */
    public final int kind;
    public final Object target;

    public AdsErrorConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        // The target is only checked when accept runs, so a target that does not match its kind
        // fails at the cast on the first value, not when the consumer is built.
        switch (this.kind) {
            case 0:
                ExcessiveAdBufferingTimeoutDelegate.stopTimerOnEvent((ExcessiveAdBufferingTimeoutDelegate) this.target, obj);
                return;
            case 1:
                // Takes the value first and the function second, the reverse of the neighbouring
                // branches.
                OpenMeasurementDelegate.invokeListener(obj, (Function1) this.target);
                return;
            case 2:
                ReceiverActionQueue.acceptErrorValue((OneIdStateFunction) this.target, obj);
                return;
            default:
                DefaultErrorManager.dispatchError((androidx.compose.foundation.text.m) this.target, obj);
                return;
        }
    }
}
