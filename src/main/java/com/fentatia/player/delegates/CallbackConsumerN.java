/*
 * Consumer that forwards each value and its uncast Function1 to QoEDelegate.acceptInitialize10 for
 * selector 0, or to WebAppEngine.acceptEvent for any other selector.
 */
package com.fentatia.player.delegates;

import com.evtetec.webapp.core.engine.WebAppEngine;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumerN implements Consumer {
    public final int selector;
    public final Function1 target;

    public CallbackConsumerN(Function1 function1, int i) {
        this.selector = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                QoEDelegate.acceptInitialize10(obj, this.target);
                return;
            // Neither branch casts the function, so any Function1 works as the target for either
            // selector.
            default:
                WebAppEngine.acceptEvent(obj, this.target);
                return;
        }
    }
}
