/*
 * Turns a stored Function1 into an RxJava Consumer, so an Rx stream can deliver each value to it
 * through accept.
 */
package com.evtetec.pinwheel.visibilityevents;

import androidx.compose.foundation.layout.h0;

import com.fentatia.player.delegates.w9;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Shared by several lambdas; kind selects which target receives the value.
public final /* synthetic */ class VisibilityEventsConsumer implements Consumer {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Function1 function;

    public /* synthetic */ VisibilityEventsConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // Kind 0 casts the function to w9 and passes it, with the value, to
        // VisibilityEventsGeneratorRecyclerViewOnScrollListener.acceptConsumer; any other kind
        // casts it to h0 and invokes it directly, so the function's runtime class must match its
        // kind.
        switch (this.kind) {
            case 0:
                VisibilityEventsGeneratorRecyclerViewOnScrollListener.acceptConsumer((w9) this.function, value);
                return;
            default:
                ((h0) this.function).invoke(value);
                return;
        }
    }
}
