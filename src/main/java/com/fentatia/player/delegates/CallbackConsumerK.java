/*
 * Consumer that hands each value, then its stored Function1 uncast, to
 * ClosedCaptionViewDelegate.acceptCaptionEvent when the selector is 0, and to
 * TimeProgressBarDelegate.invokeSubscriber for any other selector.
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumerK implements Consumer {
    public final int selector;
    public final Function1 target;

    public CallbackConsumerK(Function1 function1, int i) {
        this.selector = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        // No cast happens, so any Function1 target is accepted by both routes.
        switch (this.selector) {
            case 0:
                ClosedCaptionViewDelegate.acceptCaptionEvent(obj, this.target);
                return;
            default:
                TimeProgressBarDelegate.invokeSubscriber(obj, this.target);
                return;
        }
    }
}
