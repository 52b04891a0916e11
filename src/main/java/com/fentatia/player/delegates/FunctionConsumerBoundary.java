/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer. accept hands each value and the
 * stored function to a static helper picked by id: DateRangeDelegate.invokeBinder for 0 and
 * UpcomingProgramBoundaryDelegate.forwardEvent for any other id.
 */
package com.fentatia.player.delegates;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerBoundary implements Consumer {

    // Selects which call accept makes.
    public final int id;

    public final Function1 function;

    public FunctionConsumerBoundary(Function1 function1, int i) {
        this.id = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                // The function must be a ViewBinderFunction here; the other branch takes any
                // Function1, passing the value before the function.
                DateRangeDelegate.invokeBinder((ViewBinderFunction) this.function, obj);
                return;
            default:
                UpcomingProgramBoundaryDelegate.forwardEvent(obj, this.function);
                return;
        }
    }
}
