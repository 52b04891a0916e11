/*
 * Consumer that routes each emitted item, with the held function, to one of two static helpers by
 * index.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.delegates.QoEDelegate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaPositionConsumer implements Consumer {
    public final int index;
    public final Function1 function;

    public ConvivaPositionConsumer(Function1 function1, int index) {
        this.index = index;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Both branches take the item first and the function uncast, so any Function1 works for
        // either index.
        switch (this.index) {
            case 0:
                ConvivaBindings.propagateEvent(obj, this.function);
                return;
            default:
                QoEDelegate.acceptInitialize26(obj, this.function);
                return;
        }
    }
}
