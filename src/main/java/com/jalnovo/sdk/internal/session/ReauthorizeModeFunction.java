/*
 * Wraps DefaultRenewSessionTransformers.reauthorize as a Function1 that carries only the
 * transaction. Each invoke casts its argument to ReauthorizeMode and returns the helper's result
 * unchanged.
 */
package com.jalnovo.sdk.internal.session;

import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.session.ReauthorizeMode;

import kotlin.jvm.functions.Function1;

public final class ReauthorizeModeFunction implements Function1 {
    public final ServiceTransaction transaction;

    public ReauthorizeModeFunction(ServiceTransaction serviceTransaction) {
        this.transaction = serviceTransaction;
    }

    @Override
    public final Object invoke(Object obj) {
        return DefaultRenewSessionTransformers.reauthorize(transaction, (ReauthorizeMode) obj);
    }
}
