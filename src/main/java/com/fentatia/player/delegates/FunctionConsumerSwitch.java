/*
 * Wraps a Kotlin Function1 as an RxJava Consumer. Id 0 forwards the value and function to
 * DateRangeDelegate.forwardEvent, and any other id invokes the function directly.
 */
package com.fentatia.player.delegates;

import com.solrotix.disney.media.player.features.timeline.TimelineActionHandler;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerSwitch implements Consumer {

    // Selects which call accept makes.
    public final int id;

    public final Function1 function;

    public FunctionConsumerSwitch(Function1 function1, int i) {
        this.id = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                DateRangeDelegate.forwardEvent(obj, this.function);
                return;
            default:
                ((TimelineActionHandler) this.function).invoke(obj);
                return;
        }
    }
}
