/*
 * Consumer over a stored Function1 with three selector-chosen routes. Selector 0 and the default
 * expect the same Compose type: the first passes it through QoEDelegate.acceptInitialize35, the
 * second invokes it directly with the value.
 */
package com.fentatia.player.delegates;

import com.evtetec.webapp.core.engine.EngineDispatchFunction;
import com.evtetec.webapp.core.engine.WebAppEngine;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumerG implements Consumer {
    public final int selector;
    public final Function1 target;

    public CallbackConsumerG(Function1 function1, int i) {
        this.selector = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                QoEDelegate.acceptInitialize35((androidx.compose.foundation.text.k4) this.target, obj);
                return;
            // Selector 1 needs an EngineDispatchFunction target instead.
            case 1:
                WebAppEngine.acceptWebEvent((EngineDispatchFunction) this.target, obj);
                return;
            default:
                ((androidx.compose.foundation.text.k4) this.target).invoke(obj);
                return;
        }
    }
}
