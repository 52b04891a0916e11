/*
 * Two-way router: index 0 forwards to ConvivaBindings, any other index forwards to the error
 * forwarder, and both branches cast the callback first.
 */
package com.fentatia.player.conviva;

import com.evtetec.braze.BrazeDelegateKt;
import com.evtetec.braze.BrazeErrorHandler;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaBrazeConsumerSimple implements Consumer {
    public final int caseIndex;
    public final Function1 callback;
    public ConvivaBrazeConsumerSimple(Function1 function1, int i) {
        this.caseIndex = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        switch (this.caseIndex) {
            case 0:
                // The cast to CaseDispatchFunction throws ClassCastException when this consumer
                // was built with a different kind of callback.
                ConvivaBindings.forwardSimpleBrazeEvent((CaseDispatchFunction) this.callback, p0);
                return;
            default:
                BrazeDelegateKt.forwardError((BrazeErrorHandler) this.callback, p0);
                return;
        }
    }
}
