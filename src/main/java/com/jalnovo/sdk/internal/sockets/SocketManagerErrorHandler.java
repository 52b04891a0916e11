/*
 * Holds a manager and a transaction so that a Throwable given to invoke is passed with them to
 * DefaultSocketManager.handleStartFailure, and its result is returned.
 */
package com.jalnovo.sdk.internal.sockets;

import com.jalnovo.sdk.internal.service.ServiceTransaction;

import kotlin.jvm.functions.Function1;

public final class SocketManagerErrorHandler implements Function1 {
    public final ServiceTransaction transaction;
    public final DefaultSocketManager manager;

    public SocketManagerErrorHandler(DefaultSocketManager defaultSocketManager, ServiceTransaction serviceTransaction) {
        this.manager = defaultSocketManager;
        this.transaction = serviceTransaction;
    }

    @Override
    public final Object invoke(Object obj) {
        // The Throwable is the last argument; anything else fails the cast.
        return DefaultSocketManager.handleStartFailure(this.manager, this.transaction, (Throwable) obj);
    }
}
