/*
 * Turns each Throwable it receives into a call to DefaultSessionInfoUpdater.logErrorAndClear with
 * the captured transaction and updater. An argument that is not a Throwable fails the cast with
 * ClassCastException before the helper is reached.
 */
package com.jalnovo.sdk.internal.session;

import com.jalnovo.sdk.internal.service.ServiceTransaction;

import kotlin.jvm.functions.Function1;

public final class SessionInfoErrorFunction implements Function1 {
    public final ServiceTransaction transaction;
    public final DefaultSessionInfoUpdater updater;

    public SessionInfoErrorFunction(ServiceTransaction serviceTransaction, DefaultSessionInfoUpdater defaultSessionInfoUpdater) {
        this.transaction = serviceTransaction;
        this.updater = defaultSessionInfoUpdater;
    }

    @Override
    public final Object invoke(Object obj) {
        return DefaultSessionInfoUpdater.logErrorAndClear(transaction, updater, (Throwable) obj);
    }
}
