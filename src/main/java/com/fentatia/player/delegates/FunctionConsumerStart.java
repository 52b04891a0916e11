/*
 * Turns a Kotlin Function1 into an RxJava Consumer with three routes chosen by id. Id 0 goes to
 * SeekToStartViewDelegate.acceptStartTimeOffset, 1 to RetryDelegate.acceptNewMedia, and any other
 * id to DecisionEventMapper.acceptErrorEvent.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.exo.delegates.recovery.NewMediaHandler;
import com.fentatia.player.exo.delegates.recovery.RetryDelegate;
import com.evtetec.commerce.container.DecisionEventMapper;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerStart implements Consumer {

    // Selects which call accept makes.
    public final int id;

    public final Function1 function;

    public FunctionConsumerStart(Function1 function1, int i) {
        this.id = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                // Any Function1 is accepted here, and it is passed after the value.
                SeekToStartViewDelegate.acceptStartTimeOffset(obj, this.function);
                return;
            case 1:
                // Requires a NewMediaHandler, passed before the value.
                RetryDelegate.acceptNewMedia((NewMediaHandler) this.function, obj);
                return;
            default:
                // Ids above 1 need an androidx.compose.ui.text.d instance.
                DecisionEventMapper.acceptErrorEvent((androidx.compose.ui.text.d) this.function, obj);
                return;
        }
    }
}
