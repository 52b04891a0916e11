/*
 * Consumer with three routes fixed by the constructor's selector. The ControlsViewDelegate and
 * MviCycle helpers receive the value and the uncast Function1, while the default invokes the
 * target directly as a ServiceEventFunction.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.plugin.ServiceEventFunction;
import com.evtetec.mvi.MviCycle;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumerL implements Consumer {
    public final int selector;
    public final Function1 target;

    public CallbackConsumerL(Function1 function1, int i) {
        this.selector = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                ControlsViewDelegate.acceptControlsEvent(obj, this.target);
                return;
            // Only selector 1; every selector above 1 or below 0 takes the direct-invoke default.
            case 1:
                MviCycle.acceptIntent(obj, this.target);
                return;
            default:
                ((ServiceEventFunction) this.target).invoke(obj);
                return;
        }
    }
}
