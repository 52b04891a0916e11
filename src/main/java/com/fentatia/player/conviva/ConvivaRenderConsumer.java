/*
 * Consumer that passes each emitted item and the held function, item first, to one of two handlers
 * chosen by index.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.delegates.trickplay.TrickPlayImageViewDelegate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaRenderConsumer implements Consumer {
    public final int index;
    public final Function1 function;

    public ConvivaRenderConsumer(Function1 function1, int index) {
        this.index = index;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // The function is never cast. Index 0 reaches ConvivaBindings.emitUpdate and every other
        // index reaches the trick-play delegate.
        switch (this.index) {
            case 0:
                ConvivaBindings.emitUpdate(obj, this.function);
                return;
            default:
                TrickPlayImageViewDelegate.forwardValue(obj, this.function);
                return;
        }
    }
}
