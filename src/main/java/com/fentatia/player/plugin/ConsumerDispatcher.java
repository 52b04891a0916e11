/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer. The id fixed at construction picks
 * which static helper receives each emitted value together with the stored function.
 */
package com.fentatia.player.plugin;

import com.evtetec.mvi.MviCycle;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ConsumerDispatcher implements Consumer {

    public ConsumerDispatcher(Function1 function1, int id) {
        this.id = id;
        this.function = function1;
    }

    @Override
    public final void accept(Object value) {
        switch (id) {
            case 0:
                ExoPlaybackSession.invokeBufferConsumer(value, this.function);
                break;
            // Any id other than 0, negatives included, takes this path.
            default:
                MviCycle.acceptStateError(value, this.function);
        }
    }
    public final int id;
    public final Function1 function;
}
