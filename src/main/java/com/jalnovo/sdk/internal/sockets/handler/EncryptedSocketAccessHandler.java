/*
 * Holds a String, an EncryptedSocketConnectionEventHandler and a transaction until an
 * AccessContext is passed to invoke. The call to
 * EncryptedSocketConnectionEventHandler.regionalConnectionSingle is then completed and its result
 * returned.
 */
package com.jalnovo.sdk.internal.sockets.handler;

import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.token.AccessContext;

import kotlin.jvm.functions.Function1;

public final class EncryptedSocketAccessHandler implements Function1 {
    public final ServiceTransaction transaction;
    public final EncryptedSocketConnectionEventHandler handler;
    public final String value;

    public EncryptedSocketAccessHandler(String str, EncryptedSocketConnectionEventHandler encryptedSocketConnectionEventHandler, ServiceTransaction serviceTransaction) {
        this.value = str;
        this.handler = encryptedSocketConnectionEventHandler;
        this.transaction = serviceTransaction;
    }

    @Override
    public final Object invoke(Object obj) {
        // The captured values keep constructor order and the AccessContext goes last; any other
        // argument type fails the cast.
        return EncryptedSocketConnectionEventHandler.regionalConnectionSingle(this.value, this.handler, this.transaction, (AccessContext) obj);
    }
}
