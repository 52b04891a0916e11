/*
 * Two-way RxJava Consumer that forwards each emitted value and the stored Function1 to one of two
 * static handlers, chosen by the constructor's mode.
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class RoutingConsumer implements Consumer {
    public final int mode;
    public final Function1<Object, ?> function;

    public RoutingConsumer(Function1<Object, ?> function1, int i) {
        this.mode = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Mode 0 goes to AbstractJumpViewDelegate; every other value, including negatives, goes to
        // RemainingTimeTextViewDelegate.
        switch (this.mode) {
            case 0:
                AbstractJumpViewDelegate.consumeForceNoSeek(obj, this.function);
                return;
            default:
                RemainingTimeTextViewDelegate.acceptEstimatedMaxTimeEvent(obj, this.function);
                return;
        }
    }
}
