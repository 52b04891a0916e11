/*
 * RxJava Consumer that wraps a Function1, which must be a PaywallEspnFunction: kind 0 routes the
 * item through a static helper, and any other kind calls the function's invoke directly and drops
 * its return value.
 */
package com.evtetec.cuento.webapp.paywall.espn;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ForwardingConsumer implements Consumer {

    public final int kind;

    public final Function1 function;

    public ForwardingConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PaywallEspnBrain.invokePaywallTagHandler$lambda$40((PaywallEspnFunction) this.function, obj);
                return;
            default:
                ((PaywallEspnFunction) this.function).invoke(obj);
                return;
        }
    }
}
