/*
 * Bridges a stored Function1 to RxJava's Consumer. When kind is 0, each item goes to a
 * break-session-ended handler, and the function must then be a ThrowableHandlerFunction1.
 * Otherwise the item goes to the seek start time view delegate.
 */
package com.fentatia.player.ads;

import com.fentatia.player.delegates.seekbar.SeekStartTimeTextViewDelegate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerF implements Consumer {
    public final int kind;
    public final Function1 function;

    public FunctionConsumerF(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                InsertionTimeRemainingTextViewDelegate.acceptBreakSessionEnded((ThrowableHandlerFunction1) this.function, obj);
                return;
            default:
                SeekStartTimeTextViewDelegate.consumeWith(obj, this.function);
                return;
        }
    }
}
