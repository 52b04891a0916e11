/*
 * Consumer with three routes chosen by the constructor's selector. Each route hands the value and
 * then the uncast Function1 to ControlsViewDelegate.acceptControlsState,
 * ExoPlaybackSession.invokeStateConsumer or MviCycle.acceptIntentError.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.plugin.ExoPlaybackSession;
import com.evtetec.mvi.MviCycle;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumerS implements Consumer {
    public final int selector;
    public final Function1 target;

    public CallbackConsumerS(Function1 function1, int i) {
        this.selector = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        // No branch casts the target, so a mismatched selector is not caught here; values simply
        // reach another helper.
        switch (this.selector) {
            case 0:
                ControlsViewDelegate.acceptControlsState(obj, this.target);
                return;
            case 1:
                ExoPlaybackSession.invokeStateConsumer(obj, this.target);
                return;
            default:
                MviCycle.acceptIntentError(obj, this.target);
                return;
        }
    }
}
