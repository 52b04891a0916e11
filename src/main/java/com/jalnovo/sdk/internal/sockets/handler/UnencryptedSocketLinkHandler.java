/*
 * Holds a transaction and a String so that a Link given to invoke is passed with them to
 * UnencryptedSocketConnectionEventHandler.buildSocketRequest, and its result is returned.
 */
package com.jalnovo.sdk.internal.sockets.handler;

import com.jalvivik.core.networking.Link;
import com.jalnovo.sdk.internal.service.ServiceTransaction;

import kotlin.jvm.functions.Function1;

public final class UnencryptedSocketLinkHandler implements Function1 {
    public final ServiceTransaction transaction;
    public final String value;

    public UnencryptedSocketLinkHandler(ServiceTransaction serviceTransaction, String str) {
        this.transaction = serviceTransaction;
        this.value = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // The Link is the last argument; any other type fails the cast.
        return UnencryptedSocketConnectionEventHandler.buildSocketRequest(this.transaction, this.value, (Link) obj);
    }
}
