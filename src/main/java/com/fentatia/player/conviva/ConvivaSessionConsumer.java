/*
 * Consumer that sends each emitted item, with the held function, to one of three static handlers
 * selected by index.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.delegates.trickplay.TrickPlayImageViewDelegate;
import com.evtetec.paywall.BamSessionStateObserver;
import com.evtetec.paywall.SwitchingSessionMapper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaSessionConsumer implements Consumer {
    public final int index;
    public final Function1 function;

    public ConvivaSessionConsumer(Function1 function1, int index) {
        this.index = index;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Indexes 0 and 1 take the item first and accept any Function1. Any other index needs a
        // SwitchingSessionMapper, passed before the item, and otherwise throws ClassCastException
        // on the first event.
        switch (this.index) {
            case 0:
                ConvivaBindings.publishSignal(obj, this.function);
                return;
            case 1:
                TrickPlayImageViewDelegate.forwardChange(obj, this.function);
                return;
            default:
                BamSessionStateObserver.notifyError((SwitchingSessionMapper) this.function, obj);
                return;
        }
    }
}
