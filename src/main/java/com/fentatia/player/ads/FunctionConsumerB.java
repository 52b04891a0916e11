/*
 * RxJava Consumer that forwards each item with a stored Function1 to one of two static helpers.
 * Kind 0 goes to the ads manager, and any other kind goes to a debug overlay listener.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.debug.DebugOverlayDelegate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerB implements Consumer {
    public final int kind;
    public final Function1 function;

    public FunctionConsumerB(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                BtmpAdsManager.invokeFunction(obj, this.function);
                return;
            default:
                // The function must be a DispatchFunction2 here, or the cast throws.
                DebugOverlayDelegate.dispatchToListener23((DispatchFunction2) this.function, obj);
                return;
        }
    }
}
