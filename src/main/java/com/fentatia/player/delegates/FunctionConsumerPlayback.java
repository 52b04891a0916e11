/*
 * Adapts a Kotlin Function1 into an RxJava Consumer. Id 0 sends each value to
 * PlayPauseViewDelegate.forwardPlaybackChanged with the uncast function, and any other id sends it
 * to DefaultEventEdgeConnectionManager.invokeConsumer.
 */
package com.fentatia.player.delegates;

import com.jalnovo.sdk.internal.eventedge.DefaultEventEdgeConnectionManager;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerPlayback implements Consumer {

    // Selects which call accept makes.
    public final int id;

    public final Function1 function;

    public FunctionConsumerPlayback(Function1 function1, int i) {
        this.id = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                PlayPauseViewDelegate.forwardPlaybackChanged(obj, this.function);
                return;
            default:
                // Casts to androidx.compose.animation.core.j2, so only instances of that type work
                // for non-zero ids.
                DefaultEventEdgeConnectionManager.invokeConsumer((androidx.compose.animation.core.j2) this.function, obj);
                return;
        }
    }
}
