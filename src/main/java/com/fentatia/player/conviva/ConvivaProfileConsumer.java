/*
 * Consumer that hands each emitted item to one of four callbacks chosen by index. Three of them go
 * through static helpers that take the item before the function.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.delegates.QoEDelegate;
import com.fentatia.player.delegates.trickplay.TrickPlayImageViewDelegate;
import com.evtetec.marketingprivacy.profile.ProfileErrorDispatcher;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaProfileConsumer implements Consumer {
    public final int index;
    public final Function1 function;

    public ConvivaProfileConsumer(Function1 function1, int index) {
        this.index = index;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.index) {
            case 0:
                ConvivaBindings.emitFlag(obj, this.function);
                return;
            case 1:
                QoEDelegate.acceptInitialize23(obj, this.function);
                return;
            case 2:
                TrickPlayImageViewDelegate.forwardState(obj, this.function);
                return;
            // Every index outside 0 to 2 needs the function to be a ProfileErrorDispatcher. It is
            // invoked with the item and its result is ignored.
            default:
                ((ProfileErrorDispatcher) this.function).invoke(obj);
                return;
        }
    }
}
