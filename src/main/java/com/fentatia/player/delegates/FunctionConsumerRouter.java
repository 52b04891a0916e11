/*
 * Routes RxJava values together with a stored Kotlin Function1 to one of four static handlers. Id
 * 0 goes to AdQoEDelegate.forwardEvent19, 1 to SkipViewDelegate.acceptInsertion, 2 to
 * AdAwareTrackSelector.invokeCallback, and higher ids to EnvelopeBuffer.invokeSuccessHandler.
 */
package com.fentatia.player.delegates;

import com.fentatia.player.exo.trackselector.AdAwareTrackSelector;
import com.jalnovo.sdk.internal.eventedge.EnvelopeBuffer;
import com.jalnovo.sdk.internal.eventedge.SuccessHandler;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerRouter implements Consumer {

    // Selects which call accept makes.
    public final int id;

    public final Function1 function;

    public FunctionConsumerRouter(Function1 function1, int i) {
        this.id = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                // Ids 0 and 1 both require an AdQoeAuthViewModelDispatcher, so one such function
                // can back two consumers that differ only in id.
                AdQoEDelegate.forwardEvent19((AdQoeAuthViewModelDispatcher) this.function, obj);
                return;
            case 1:
                SkipViewDelegate.acceptInsertion((AdQoeAuthViewModelDispatcher) this.function, obj);
                return;
            case 2:
                // Any Function1 is accepted here, and it follows the value.
                AdAwareTrackSelector.invokeCallback(obj, this.function);
                return;
            default:
                // Higher ids need a SuccessHandler.
                EnvelopeBuffer.invokeSuccessHandler((SuccessHandler) this.function, obj);
                return;
        }
    }
}
