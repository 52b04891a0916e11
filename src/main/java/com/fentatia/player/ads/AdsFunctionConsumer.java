/*
 * Consumer with two branches: kind 0 runs a buffering check on an
 * ExcessiveAdBufferingTimeoutDelegate, and any other kind hands the value to a subscriber
 * function.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.OpenMeasurementDelegate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AdsFunctionConsumer implements Consumer {
    public final int kind;
    /**
     * Must be an ExcessiveAdBufferingTimeoutDelegate for kind 0, and a Function1 for all other
     * kinds.
     */
    public final Object target;

    public AdsFunctionConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ExcessiveAdBufferingTimeoutDelegate.onBufferingCheck((ExcessiveAdBufferingTimeoutDelegate) this.target, obj);
                return;
            default:
                // Passes the value before the function, the opposite order from the kind 0 branch.
                OpenMeasurementDelegate.invokeSubscriber(obj, (Function1) this.target);
                return;
        }
    }
}
