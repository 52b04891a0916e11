/*
 * Holds a client, a transaction and a WebSocket until a Pair arrives as the only argument of
 * invoke. The Pair is then passed with them to DefaultSocketClient.sendAuthMessage, and that
 * result is returned unchanged.
 */
package com.jalnovo.sdk.internal.sockets;

import com.jalnovo.sdk.internal.service.ServiceTransaction;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import okhttp3.WebSocket;

public final class AuthChallengeFunction implements Function1 {
    public final ServiceTransaction transaction;
    public final WebSocket webSocket;
    public final DefaultSocketClient client;

    public AuthChallengeFunction(DefaultSocketClient defaultSocketClient, ServiceTransaction serviceTransaction, WebSocket webSocket) {
        this.client = defaultSocketClient;
        this.transaction = serviceTransaction;
        this.webSocket = webSocket;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a kotlin Pair; any other type fails the cast before sendAuthMessage
        // is reached.
        return DefaultSocketClient.sendAuthMessage(this.client, this.transaction, this.webSocket, (Pair) obj);
    }
}
