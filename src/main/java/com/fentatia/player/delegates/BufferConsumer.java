/*
 * Routes each value an RxJava stream emits to one of three static handlers, chosen by the kind
 * fixed in the constructor. The untyped target is cast in each branch: kind 0 needs an
 * ActivityCallbackFunction, kind 1 a RampSeekAndSkipDelegate, and any other kind a
 * ModuleVariantErrorFunction.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.seekbar.RampSeekAndSkipDelegate;
import com.evtetec.commerce.variant.ModuleVariantErrorFunction;
import com.jalnovo.sdk.internal.eventedge.BaseBuffer;

import io.reactivex.functions.Consumer;

public final class BufferConsumer implements Consumer {
    public final int kind;
    /**
     * Held as Object because the three branches expect unrelated types; a mismatched target fails
     * with ClassCastException only when accept runs, not at construction.
     */
    public final Object target;

    public BufferConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                OpenMeasurementDelegate.acceptPauseAd((ActivityCallbackFunction) this.target, obj);
                return;
            case 1:
                RampSeekAndSkipDelegate.dispatchDetached((RampSeekAndSkipDelegate) this.target, obj);
                return;
            default:
                BaseBuffer.invokeConsumer((ModuleVariantErrorFunction) this.target, obj);
                return;
        }
    }
}
