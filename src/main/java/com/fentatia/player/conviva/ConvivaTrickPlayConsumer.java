/*
 * Consumer that hands each emitted item and the held function, item first, to one of two static
 * helpers selected by index.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.delegates.trickplay.TrickPlayImageViewDelegate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaTrickPlayConsumer implements Consumer {
    public final int index;
    public final Function1 function;

    public ConvivaTrickPlayConsumer(Function1 function1, int index) {
        this.index = index;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Index 0 goes to ConvivaBindings.emitValue; every other index, negative included, goes to
        // the trick-play delegate's forwardUpdate.
        switch (this.index) {
            case 0:
                ConvivaBindings.emitValue(obj, this.function);
                return;
            default:
                TrickPlayImageViewDelegate.forwardUpdate(obj, this.function);
                return;
        }
    }
}
