/*
 * Function1 over a Throwable that forwards the captured transformers and transaction, plus the
 * error, to DefaultRenewSessionTransformers.handleRenewError. Unlike the Single and Completable
 * variants in this package, it carries no upstream source, only the error.
 */
package com.jalnovo.sdk.internal.session;

import com.jalnovo.sdk.internal.service.ServiceTransaction;

import kotlin.jvm.functions.Function1;

public final class RenewSessionErrorFunction implements Function1 {
    public final DefaultRenewSessionTransformers transformers;
    public final ServiceTransaction transaction;

    public RenewSessionErrorFunction(DefaultRenewSessionTransformers defaultRenewSessionTransformers, ServiceTransaction serviceTransaction) {
        this.transformers = defaultRenewSessionTransformers;
        this.transaction = serviceTransaction;
    }

    @Override
    public final Object invoke(Object obj) {
        return DefaultRenewSessionTransformers.handleRenewError(transformers, transaction, (Throwable) obj);
    }
}
