/*
 * RxJava Consumer wrapping a Function1. For kind 0 the function must be an ErrorMappingFunction1
 * and is passed with the item to the ad-buffering subscriber helper. Other kinds pass the item and
 * the function to a debug overlay listener.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.debug.DebugOverlayDelegate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerE implements Consumer {
    public final int kind;
    public final Function1 function;

    public FunctionConsumerE(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ExcessiveAdBufferingTimeoutDelegate.invokeSubscriber((ErrorMappingFunction1) this.function, obj);
                return;
            default:
                DebugOverlayDelegate.dispatchToListener20(obj, this.function);
                return;
        }
    }
}
