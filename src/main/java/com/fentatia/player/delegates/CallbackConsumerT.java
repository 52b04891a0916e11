/*
 * Consumer over a stored Function1 with three routes set by the selector. FullScreenViewDelegate
 * gets the value and the uncast function, while BufferCounterDelegate and OneIdService get the
 * function cast to VisibilityStateMapper, followed by the value.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.buffer.BufferCounterDelegate;
import com.fentatia.player.delegates.buffer.VisibilityStateMapper;
import com.evtetec.mydisney.OneIdService;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumerT implements Consumer {
    public final int selector;
    public final Function1 target;

    public CallbackConsumerT(Function1 function1, int i) {
        this.selector = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                FullScreenViewDelegate.invokeOrientationCallback(obj, this.target);
                return;
            case 1:
                // Selector 1 and the default share the VisibilityStateMapper target type, so the
                // same instance can be wrapped under either selector without a cast failure.
                BufferCounterDelegate.dispatchAudioFormat((VisibilityStateMapper) this.target, obj);
                return;
            default:
                OneIdService.consumeAnonymousLogin((VisibilityStateMapper) this.target, obj);
                return;
        }
    }
}
