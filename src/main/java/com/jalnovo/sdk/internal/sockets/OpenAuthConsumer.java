/*
 * Holds a client and a WebSocket so that a Pair given to invoke is forwarded with them to
 * DefaultSocketClient.sendAuthOnOpen, and its result is returned.
 */
package com.jalnovo.sdk.internal.sockets;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import okhttp3.WebSocket;

public final class OpenAuthConsumer implements Function1 {
    public final DefaultSocketClient client;
    public final WebSocket webSocket;

    public OpenAuthConsumer(DefaultSocketClient defaultSocketClient, WebSocket webSocket) {
        this.client = defaultSocketClient;
        this.webSocket = webSocket;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Pair or the cast throws.
        return DefaultSocketClient.sendAuthOnOpen(this.client, this.webSocket, (Pair) obj);
    }
}
