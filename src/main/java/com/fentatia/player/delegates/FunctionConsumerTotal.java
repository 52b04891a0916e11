/*
 * Adapts a Kotlin Function1 to an RxJava Consumer with two routes. Id 0 calls
 * TotalTimeTextViewDelegate.dispatchEndTime, and any other id calls MviCycle.acceptStateUpdate.
 */
package com.fentatia.player.delegates;

import com.evtetec.mvi.AccumulationHandler;
import com.evtetec.mvi.MviCycle;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerTotal implements Consumer {

    // Selects which call accept makes.
    public final int id;

    public final Function1 function;

    public FunctionConsumerTotal(Function1 function1, int i) {
        this.id = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                // The function must be a coil.compose.x instance.
                TotalTimeTextViewDelegate.dispatchEndTime((coil.compose.x) this.function, obj);
                return;
            default:
                // Non-zero ids require an AccumulationHandler; both branches pass the function
                // first.
                MviCycle.acceptStateUpdate((AccumulationHandler) this.function, obj);
                return;
        }
    }
}
