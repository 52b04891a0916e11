/*
 * Consumer that forwards each emitted item, with the held function, to one of two static handlers
 * selected by index.
 */
package com.fentatia.player.conviva;

import androidx.compose.foundation.text.s3;

import com.fentatia.player.delegates.QoEDelegate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaQoEConsumer implements Consumer {
    public final int index;
    public final Function1 function;

    public ConvivaQoEConsumer(Function1 function1, int index) {
        this.index = index;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Index 0 takes the item first and accepts any Function1. Any other index needs an s3 and
        // passes it before the item.
        switch (this.index) {
            case 0:
                ConvivaBindings.dispatchSignal(obj, this.function);
                return;
            default:
                QoEDelegate.acceptInitialize25((s3) this.function, obj);
                return;
        }
    }
}
