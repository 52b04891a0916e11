/*
 * Consumer that forwards each emitted item, with the held function, to one of three static
 * handlers by index.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.delegates.QoEDelegate;
import com.fentatia.player.exo.delegates.recovery.DecoderRecoveryDelegate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaRecoveryConsumer implements Consumer {
    public final int index;
    public final Function1 function;

    public ConvivaRecoveryConsumer(Function1 function1, int index) {
        this.index = index;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // All three branches pass the item first and the function uncast. The index alone decides
        // whether ConvivaBindings, QoEDelegate or DecoderRecoveryDelegate receives it, and any
        // index other than 0 or 1 goes to the last.
        switch (this.index) {
            case 0:
                ConvivaBindings.emitTrigger(obj, this.function);
                return;
            case 1:
                QoEDelegate.acceptInitialize13(obj, this.function);
                return;
            default:
                DecoderRecoveryDelegate.dispatchChange(obj, this.function);
                return;
        }
    }
}
