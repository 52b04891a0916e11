/*
 * An RxJava Consumer that sends each value to one of three handlers, chosen by the selector fixed
 * in the constructor. The untyped target is cast to whatever that handler needs, so a target that
 * does not match its selector fails with ClassCastException only when accept first runs.
 */
package com.fentatia.player.delegates;

import com.evtetec.purchase.FentatiaPurchaseProvider;
import com.evtetec.purchase.DispatchFunction;
import com.jalnovo.sdk.eventedge.ValidationBuffer;

import io.reactivex.functions.Consumer;

public final class BufferedValueConsumerA implements Consumer {
    public final int selector;
    public final Object target;

    public BufferedValueConsumerA(Object obj, int i) {
        this.selector = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                ((LoadingIndicatorDelegate) this.target).onPlaybackIdle(obj);
                return;
            case 1:
                FentatiaPurchaseProvider.invokeSubscriber((DispatchFunction) this.target, obj);
                return;
            // Covers every selector except 0 and 1, negatives included.
            default:
                ValidationBuffer.invokeSuccessConsumer((DispatchFunction) this.target, obj);
                return;
        }
    }
}
