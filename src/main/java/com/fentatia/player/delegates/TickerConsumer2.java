/*
 * Adapts a Kotlin function into an RxJava Consumer with three routes by kind. Kind 0 casts the
 * target to MinorLoginFunction for TickerDelegate.consumeContentResumed, and kind 1 casts it to
 * BetAccountLinkDispatcher for BetAccountLinkBrain. Every other kind invokes it directly as a
 * MinorLoginFunction.
 */
package com.fentatia.player.delegates;

import com.evtetec.webapp.cuento.betaccountlink.BetAccountLinkBrain;
import com.evtetec.webapp.cuento.betaccountlink.BetAccountLinkDispatcher;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class TickerConsumer2 implements Consumer {
    public final int kind;
    public final Function1 target;

    public TickerConsumer2(Function1 function1, int i) {
        this.kind = i;
        this.target = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                TickerDelegate.consumeContentResumed((MinorLoginFunction) this.target, obj);
                return;
            case 1:
                BetAccountLinkBrain.invokeCallback((BetAccountLinkDispatcher) this.target, obj);
                return;
            default:
                ((MinorLoginFunction) this.target).invoke(obj);
                return;
        }
    }
}
