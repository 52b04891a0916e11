/*
 * Turns a stored Function1 into an RxJava Consumer with three routes picked by the selector: two
 * static delegate helpers that take the value first and the function second, and a direct invoke
 * on the function itself.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.container.viewmodel.MessagingErrorHandler;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumerB implements Consumer {
    public final int selector;
    public final Function1 target;

    public CallbackConsumerB(Function1 function1, int i) {
        this.selector = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                ClosedCaptionViewDelegate.acceptCaptionValue(obj, this.target);
                return;
            case 1:
                TimeProgressBarDelegate.invokeConsumer(obj, this.target);
                return;
            // Needs the target to be a MessagingErrorHandler, otherwise the cast throws
            // ClassCastException on the first value.
            default:
                ((MessagingErrorHandler) this.target).invoke(obj);
                return;
        }
    }
}
