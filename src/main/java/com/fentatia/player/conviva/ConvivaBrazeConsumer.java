/*
 * Sends each accepted value either to ConvivaBindings, for case index 0, or to the dispatch
 * forwarder in BrazeDelegateKt for any other index.
 */
package com.fentatia.player.conviva;

import com.evtetec.braze.BrazeDelegateKt;
import com.evtetec.braze.BrazeDispatchFunction;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaBrazeConsumer implements Consumer {
    public final int caseIndex;
    public final Function1 callback;
    public ConvivaBrazeConsumer(Function1 function1, int i) {
        this.caseIndex = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        switch (this.caseIndex) {
            case 0:
                // Passes the value first and the callback second, with no cast, the reverse of the
                // default branch's argument order.
                ConvivaBindings.forwardBrazeEvent(p0, this.callback);
                return;
            default:
                BrazeDelegateKt.forwardDispatch((BrazeDispatchFunction) this.callback, p0);
                return;
        }
    }
}
