/*
 * Forwards error and session-renewal values to handlers that all take an ErrorDispatchFunction
 * target. Kinds 0 to 3 each pass it to a different static helper, and every other kind calls the
 * function directly.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.OpenMeasurementDelegate;
import com.jalnovo.sdk.internal.error.DefaultErrorManager;
import com.jalnovo.sdk.internal.session.DefaultRenewSessionTransformers;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class AdsTransformConsumer implements Consumer {
    public final int kind;
    /**
     * Typed as Function1, but every branch narrows it to ErrorDispatchFunction, so a target of any
     * other type fails on the first value whatever the kind.
     */
    public final Function1 target;

    public AdsTransformConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                // Kind 0 passes the value to the fatal-error handler through
                // ExcessiveAdBufferingTimeoutDelegate.
                ExcessiveAdBufferingTimeoutDelegate.invokeFatalHandler((ErrorDispatchFunction) this.target, obj);
                return;
            case 1:
                OpenMeasurementDelegate.dispatchToErrorFunction((ErrorDispatchFunction) this.target, obj);
                return;
            case 2:
                DefaultErrorManager.forwardToErrorFunction((ErrorDispatchFunction) this.target, obj);
                return;
            case 3:
                // Kind 3 forwards session-renewal events rather than plain errors.
                DefaultRenewSessionTransformers.forwardRenewEvent((ErrorDispatchFunction) this.target, obj);
                return;
            default:
                ((ErrorDispatchFunction) this.target).invoke(obj);
                return;
        }
    }
}
