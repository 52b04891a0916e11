/*
 * Turns a Request given to invoke into whatever
 * DefaultSocketClient$connect$2.createSocketConnection returns for that Request and the stored
 * client.
 */
package com.jalnovo.sdk.internal.sockets;

import com.jalvivik.core.networking.Request;

import kotlin.jvm.functions.Function1;

public final class SocketRequestFunction implements Function1 {
    public final DefaultSocketClient client;

    public SocketRequestFunction(DefaultSocketClient defaultSocketClient) {
        this.client = defaultSocketClient;
    }

    @Override
    public final Object invoke(Object obj) {
        return DefaultSocketClient$connect$2.createSocketConnection(this.client, (Request) obj);
    }
}
