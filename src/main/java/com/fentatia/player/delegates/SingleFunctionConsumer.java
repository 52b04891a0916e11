/*
 * Minimal RxJava Consumer that forwards every emitted value, with its stored Function1, to
 * MediaStuckDelegate.forwardPlaybackChange.
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SingleFunctionConsumer implements Consumer {
    public final Function1<Object, ?> function;

    public SingleFunctionConsumer(Function1<Object, ?> function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        MediaStuckDelegate.forwardPlaybackChange(obj, this.function);
    }
}
