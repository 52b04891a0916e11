/*
 * Passes each accepted value and its callback to ConvivaBindings when the case index is 0, and to
 * QoEDelegate otherwise.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.delegates.QoEDelegate;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaEventConsumer implements Consumer {
    public final int caseIndex;
    public final Function1 callback;
    public ConvivaEventConsumer(Function1 function1, int i) {
        this.caseIndex = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        switch (this.caseIndex) {
            case 0:
                ConvivaBindings.forwardEvent(p0, this.callback);
                return;
            default:
                // No cast here, so any Function1 is accepted; indexes other than 0, including
                // negatives, land here.
                QoEDelegate.forwardEvent(p0, this.callback);
                return;
        }
    }
}
