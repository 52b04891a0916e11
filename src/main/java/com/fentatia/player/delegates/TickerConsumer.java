/*
 * Dispatches each emitted item by kind. Kind 0 hands the item and the raw handler to
 * acceptWaitingForInteraction. Kinds 1 and 2 cast the handler to TickerBufferFunction for
 * consumeInsertionState and invokeInitializeConsumer. All remaining kinds use the same cast for
 * invokeSubscriber.
 */
package com.fentatia.player.delegates;

import com.evtetec.commerce.container.view.CommerceContainerView;
import com.evtetec.webapp.cuento.betaccountlink.BetAccountLinkBrain;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TickerConsumer implements Consumer {
    public final Function1 handler;
    // Selects the call that accept makes.
    public final int kind;

    public TickerConsumer(Function1 handler, int kind) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            AwaitUserInteractionDelegate.acceptWaitingForInteraction(obj, this.handler);
        } else if (i == 1) {
            TickerDelegate.consumeInsertionState((TickerBufferFunction) this.handler, obj);
        } else if (i != 2) {
            BetAccountLinkBrain.invokeSubscriber((TickerBufferFunction) this.handler, obj);
        } else {
            CommerceContainerView.invokeInitializeConsumer((TickerBufferFunction) this.handler, obj);
        }
    }
}
