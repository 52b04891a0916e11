/*
 * Wraps a Kotlin Function1 as an RxJava Consumer with two routes. Id 0 forwards to
 * PreSeekDelegate.forwardPreSeek, and any other id forwards to
 * DefaultSocketClient.invokeConnectConsumer.
 */
package com.fentatia.player.delegates;

import com.jalnovo.sdk.internal.sockets.ConnectErrorAction;
import com.jalnovo.sdk.internal.sockets.DefaultSocketClient;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumerPair implements Consumer {

    // Selects which call accept makes.
    public final int id;

    public final Function1 function;

    public FunctionConsumerPair(Function1 function1, int i) {
        this.id = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.id) {
            case 0:
                // Needs an EntitlementMatchDispatcher here; the default branch needs a
                // ConnectErrorAction, and both pass the function first.
                PreSeekDelegate.forwardPreSeek((EntitlementMatchDispatcher) this.function, obj);
                return;
            default:
                DefaultSocketClient.invokeConnectConsumer((ConnectErrorAction) this.function, obj);
                return;
        }
    }
}
