/*
 * Adapts a Function1 to an RxJava Consumer: every accepted value goes, together with the callback,
 * to ConvivaBindings.forwardCallbackEvent.
 */
package com.fentatia.player.conviva;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaCallbackConsumer implements Consumer {
    public final Function1 callback;
    public ConvivaCallbackConsumer(Function1 function1) {
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        // The value comes first, the callback second.
        ConvivaBindings.forwardCallbackEvent(p0, this.callback);
    }
}
