/*
 * Binds a transformers instance, a transaction and an earlier error into a Function1 whose
 * argument is a ReauthorizeMode. Invoking it passes all four to
 * DefaultRenewSessionTransformers.reauthorizeAfterError and hands back whatever that returns.
 */
package com.jalnovo.sdk.internal.session;

import com.jalnovo.sdk.internal.service.ServiceTransaction;
import com.jalnovo.sdk.session.ReauthorizeMode;

import kotlin.jvm.functions.Function1;

public final class ReauthorizeFailureFunction implements Function1 {
    public final Throwable error;
    public final DefaultRenewSessionTransformers transformers;
    public final ServiceTransaction transaction;

    public ReauthorizeFailureFunction(DefaultRenewSessionTransformers defaultRenewSessionTransformers, ServiceTransaction serviceTransaction, Throwable th) {
        this.transformers = defaultRenewSessionTransformers;
        this.transaction = serviceTransaction;
        this.error = th;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a ReauthorizeMode fails this cast with ClassCastException before
        // the helper runs.
        return DefaultRenewSessionTransformers.reauthorizeAfterError(transformers, transaction, error, (ReauthorizeMode) obj);
    }
}
