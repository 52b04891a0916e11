/*
 * Consumer that passes each value and its uncast Function1 to
 * ContentAdvisoryDelegate.acceptAdvisory when the selector is 0, and to
 * TimeProgressBarDelegate.invokeHandler for every other selector.
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumerR implements Consumer {
    public final int selector;
    public final Function1 target;

    public CallbackConsumerR(Function1 function1, int i) {
        this.selector = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                ContentAdvisoryDelegate.acceptAdvisory(obj, this.target);
                return;
            // Negative selectors land here too.
            default:
                TimeProgressBarDelegate.invokeHandler(obj, this.target);
                return;
        }
    }
}
