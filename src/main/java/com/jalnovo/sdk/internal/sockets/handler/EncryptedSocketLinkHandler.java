/*
 * Holds an encrypted connection event handler, an AccessContext and a transaction so that a Link
 * passed to invoke completes the call to
 * EncryptedSocketConnectionEventHandler.pairingRequestSingle, and its result is returned.
 */
package com.jalnovo.sdk.internal.sockets.handler;

import com.jalvivik.core.networking.Link;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.token.AccessContext;

import kotlin.jvm.functions.Function1;

public final class EncryptedSocketLinkHandler implements Function1 {
    public final AccessContext accessContext;
    public final ServiceTransaction transaction;
    public final EncryptedSocketConnectionEventHandler handler;

    public EncryptedSocketLinkHandler(EncryptedSocketConnectionEventHandler encryptedSocketConnectionEventHandler, AccessContext accessContext, ServiceTransaction serviceTransaction) {
        this.handler = encryptedSocketConnectionEventHandler;
        this.accessContext = accessContext;
        this.transaction = serviceTransaction;
    }

    @Override
    public final Object invoke(Object obj) {
        // The captured values keep constructor order (handler, context, transaction) and the Link
        // goes last; any other argument type fails the cast.
        return EncryptedSocketConnectionEventHandler.pairingRequestSingle(this.handler, this.accessContext, this.transaction, (Link) obj);
    }
}
