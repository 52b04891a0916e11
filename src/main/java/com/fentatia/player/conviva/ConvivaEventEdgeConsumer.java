/*
 * Chooses among three handlers for each accepted value using a case index fixed at construction,
 * forwarding the callback alongside the value.
 */
package com.fentatia.player.conviva;

import com.fentatia.player.delegates.QoEDelegate;
import com.fentatia.player.delegates.QoeErrorFunction;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeManager;
import com.jalnovo.sdk.internal.eventedge.EventEdgeCallback;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConvivaEventEdgeConsumer implements Consumer {
    public final int caseIndex;
    /**
     * Its runtime type must fit the chosen branch: QoeErrorFunction for index 1, EventEdgeCallback
     * for any index other than 0 and 1.
     */
    public final Function1 callback;
    public ConvivaEventEdgeConsumer(Function1 function1, int i) {
        this.caseIndex = i;
        this.callback = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object p0) {
        switch (this.caseIndex) {
            case 0:
                ConvivaBindings.forwardEventEdgeEvent(p0, this.callback);
                return;
            case 1:
                // A mismatched callback fails here with ClassCastException.
                QoEDelegate.forwardQoeError((QoeErrorFunction) this.callback, p0);
                return;
            default:
                DefaultEventEdgeManager.forwardEdgeEvent((EventEdgeCallback) this.callback, p0);
                return;
        }
    }
}
