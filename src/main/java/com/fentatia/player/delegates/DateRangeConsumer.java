/*
 * Feeds each value an RxJava stream emits into a wrapped Kotlin function through a helper chosen
 * by kind: kind 0 uses DateRangeDelegate and any other kind uses BufferCounterDelegate. Neither
 * branch casts the target, so any Function1 is accepted, and both pass the value before the
 * function.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.delegates.buffer.BufferCounterDelegate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class DateRangeConsumer implements Consumer {
    public final int kind;
    public final Function1 target;

    public DateRangeConsumer(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                DateRangeDelegate.forwardToFunction(obj, this.target);
                return;
            default:
                BufferCounterDelegate.callFunction2(obj, this.target);
                return;
        }
    }
}
