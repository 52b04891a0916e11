/*
 * Adapts a captured object to an RxJava Consumer. With id 0 the object is treated as a Function1
 * and passed with each item to an event-forwarding helper; otherwise it must be an EventObserver,
 * whose initializer handler gets the item.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.exo.framework.EventObserver;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class EventObserverConsumer implements Consumer {
    public final int caseId;
    public final Object captured;

    public EventObserverConsumer(Object obj, int i) {
        this.caseId = i;
        this.captured = obj;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                AdQoEDelegate.subscribeForwardedEvent(obj, (Function1) this.captured);
                return;
            default:
                // Any id except 0 lands here.
                EventObserver.acceptInitializer((EventObserver) this.captured, obj);
                return;
        }
    }
}
