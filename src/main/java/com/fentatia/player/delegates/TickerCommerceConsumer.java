/*
 * Adapts a captured Function1 into an RxJava Consumer: id 0 emits a tick through a
 * PlaylistKeyForwardDispatcher, and any other id passes the item to the commerce view's retry
 * handler with a RetryEventHandler.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.container.view.CommerceContainerView;
import com.evtetec.commerce.container.view.RetryEventHandler;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TickerCommerceConsumer implements Consumer {
    public final int caseId;
    public final Function1 captured;

    public TickerCommerceConsumer(Function1 function1, int i) {
        this.caseId = i;
        this.captured = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.caseId) {
            case 0:
                // A captured function of another type throws ClassCastException on the first item,
                // not at construction.
                TickerDelegate.emitTick((PlaylistKeyForwardDispatcher) this.captured, obj);
                return;
            default:
                CommerceContainerView.handleRetry((RetryEventHandler) this.captured, obj);
                return;
        }
    }
}
