/*
 * Hands each item a stream emits, together with the held Function1, to
 * ConvivaBindings.deliverEvent; it has no index and only one behaviour.
 */
package com.fentatia.player.conviva;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaBindingConsumer implements Consumer {
    public final Function1 function;

    public ConvivaBindingConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        ConvivaBindings.deliverEvent(obj, this.function);
    }
}
