/*
 * Consumer with three routes chosen by the constructor's selector.
 * PlaybackSessionDelegate.acceptSignal takes the value and the uncast Function1, while
 * SGAIPlugin.invokeSubscriber and DefaultEventEdgeConnectionManager.acceptFallbackResult take the
 * function, cast to a library type, first.
 */
package com.fentatia.player.delegates;

import com.evtetec.dmp.sgai.SGAIPlugin;
import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeConnectionManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class CallbackConsumerU implements Consumer {
    public final int selector;
    public final Function1 target;

    public CallbackConsumerU(Function1 function1, int i) {
        this.selector = i;
        this.target = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.selector) {
            case 0:
                PlaybackSessionDelegate.acceptSignal(obj, this.target);
                return;
            case 1:
                // Needs a target of the Braze managers type cast here.
                SGAIPlugin.invokeSubscriber((com.braze.managers.i1) this.target, obj);
                return;
            // Needs a target of the Compose animation type cast here.
            default:
                DefaultEventEdgeConnectionManager.acceptFallbackResult((androidx.compose.animation.core.g3) this.target, obj);
                return;
        }
    }
}
