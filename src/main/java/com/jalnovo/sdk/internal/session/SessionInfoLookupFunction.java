/*
 * Function1 from a String argument to whatever DefaultSessionInfoExtension.lookupSessionInfo
 * returns for the captured extension and transaction. A non-String argument fails the cast, while
 * a null passes the cast and reaches the helper as null.
 */
package com.jalnovo.sdk.internal.session;

import com.jalnovo.sdk.internal.service.ServiceTransaction;

import kotlin.jvm.functions.Function1;

public final class SessionInfoLookupFunction implements Function1 {
    public final DefaultSessionInfoExtension extension;
    public final ServiceTransaction transaction;

    public SessionInfoLookupFunction(DefaultSessionInfoExtension defaultSessionInfoExtension, ServiceTransaction serviceTransaction) {
        this.extension = defaultSessionInfoExtension;
        this.transaction = serviceTransaction;
    }

    @Override
    public final Object invoke(Object obj) {
        return DefaultSessionInfoExtension.lookupSessionInfo(extension, transaction, (String) obj);
    }
}
