/*
 * Routes the items of an RxJava stream with a captured Function1: id 0 sends them to the
 * media-source event handler, which needs a MediaSourceFantasyDispatcher, and any other id sends
 * them to the stop callback.
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class StopOrFlowConsumer implements Consumer {
    public final int caseId;
    public final Function1 captured;

    public StopOrFlowConsumer(Function1 function1, int i) {
        this.caseId = i;
        this.captured = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                AdQoEDelegate.acceptMediaSourceEvent((MediaSourceFantasyDispatcher) this.captured, obj);
                return;
            default:
                // This branch passes the function without a cast, after the item.
                StopDelegate.invokeStopCallback(obj, this.captured);
                return;
        }
    }
}
