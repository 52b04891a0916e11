/*
 * Bridges a Kotlin function into an RxJava Consumer, with the kind selecting how each value
 * reaches it. Kind 0 hands the value and the function to ClosedCaptionViewDelegate, and kind 1
 * hands them to TickerDelegate as a CaptionFunction. Any other kind invokes the function directly.
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CaptionConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public CaptionConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                ClosedCaptionViewDelegate.forwardToFunction(obj, this.target);
                return;
            case 1:
                TickerDelegate.consumeInsertionEvent((CaptionFunction) this.target, obj);
                return;
            default:
                ((CaptionFunction) this.target).invoke(obj);
                return;
        }
    }
}
