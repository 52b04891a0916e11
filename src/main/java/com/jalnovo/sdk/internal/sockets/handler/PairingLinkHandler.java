/*
 * Holds a PairingResponse, a transaction and a String so that a Link given to invoke is passed
 * last to EncryptedSocketConnectionEventHandler.buildConnectionRequest, and its result is
 * returned.
 */
package com.jalnovo.sdk.internal.sockets.handler;

import com.jalvivik.core.networking.Link;
import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.sockets.PairingResponse;

import kotlin.jvm.functions.Function1;

public final class PairingLinkHandler implements Function1 {
    public final String value;
    public final PairingResponse pairingResponse;
    public final ServiceTransaction transaction;

    public PairingLinkHandler(PairingResponse pairingResponse, ServiceTransaction serviceTransaction, String str) {
        this.pairingResponse = pairingResponse;
        this.transaction = serviceTransaction;
        this.value = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // No handler instance is captured: the static call gets only these three values and the
        // Link, and a non-Link argument fails the cast.
        return EncryptedSocketConnectionEventHandler.buildConnectionRequest(this.pairingResponse, this.transaction, this.value, (Link) obj);
    }
}
