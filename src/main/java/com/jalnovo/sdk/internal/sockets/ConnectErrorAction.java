/*
 * Holds a transaction and a client so that a Throwable passed to invoke is handed, with both, to
 * DefaultSocketClient.handleConnectError, whose result is returned.
 */
package com.jalnovo.sdk.internal.sockets;

import com.jalnovo.sdk.internal.service.ServiceTransaction;

import kotlin.jvm.functions.Function1;

public final class ConnectErrorAction implements Function1 {
    public final ServiceTransaction transaction;
    public final DefaultSocketClient client;

    public ConnectErrorAction(ServiceTransaction serviceTransaction, DefaultSocketClient defaultSocketClient) {
        this.client = defaultSocketClient;
        this.transaction = serviceTransaction;
    }

    @Override
    public final Object invoke(Object obj) {
        // The client goes first and the Throwable last; a non-Throwable argument fails the cast.
        return DefaultSocketClient.handleConnectError(this.client, this.transaction, (Throwable) obj);
    }
}
