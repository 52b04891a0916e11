/*
 * Consumer that sends each emitted item and the held function, item first, to one of two static
 * handlers by index.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.delegates.trickplay.TrickPlayImageViewDelegate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaMeasureCallbackConsumer implements Consumer {
    public final int index;
    public final Function1 function;

    public ConvivaMeasureCallbackConsumer(Function1 function1, int index) {
        this.index = index;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Neither branch casts the function, so any Function1 is accepted. Index 0 goes to the
        // time-changed helper and every other index to the trick-play delegate.
        switch (this.index) {
            case 0:
                BamPlayerClientMeasureInterface.invokeTimeChangedConsumer(obj, this.function);
                return;
            default:
                TrickPlayImageViewDelegate.forwardEvent(obj, this.function);
                return;
        }
    }
}
