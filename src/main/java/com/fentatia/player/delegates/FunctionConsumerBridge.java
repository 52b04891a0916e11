/*
 * Wraps a Kotlin Function1 as an RxJava Consumer. For id 0, accept passes the value and function
 * to DateRangeDelegate.forwardUpdate, and for any other id it calls the function itself.
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerBridge implements Consumer {

    // Selects which call accept makes.
    public final int id;

    public final Function1 function;

    public FunctionConsumerBridge(Function1 function1, int i) {
        this.id = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                DateRangeDelegate.forwardUpdate(obj, this.function);
                return;
            default:
                ((ControlsFunction) this.function).invoke(obj);
                return;
        }
    }
}
