/*
 * Wraps a Function1 as an RxJava Consumer; each accepted value is passed with the callback to
 * ConvivaBindings.forwardSimpleCallbackEvent, with no branching and no cast.
 */
package com.fentatia.player.conviva;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaCallbackConsumerSimple implements Consumer {
    public final Function1 callback;
    public ConvivaCallbackConsumerSimple(Function1 function1) {
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        ConvivaBindings.forwardSimpleCallbackEvent(p0, this.callback);
    }
}
