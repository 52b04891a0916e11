/*
 * Dispatches each accepted value to one of three handlers by a case index fixed at construction,
 * forwarding the stored callback with it.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.delegates.QoEDelegate;
import com.fentatia.player.delegates.QoEFunction;
import com.evtetec.cuento.webapp.marketingprivacy.PrivacyBrain;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaPrivacyConsumer2 implements Consumer {
    public final int caseIndex;
    public final Function1 callback;
    public ConvivaPrivacyConsumer2(Function1 function1, int i) {
        this.caseIndex = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        switch (this.caseIndex) {
            case 0:
                // Index 0 needs no particular callback type and passes the value first.
                ConvivaBindings.forwardPrivacyEvent(p0, this.callback);
                return;
            case 1:
                QoEDelegate.forwardQoEEvent((QoEFunction) this.callback, p0);
                return;
            default:
                // Any index other than 0 and 1 lands here, where the callback must be a
                // CaseDispatchCallback.
                PrivacyBrain.forwardEvent((CaseDispatchCallback) this.callback, p0);
                return;
        }
    }
}
