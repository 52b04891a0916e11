/*
 * Error handler for a Single. It stores the transformers, the transaction and the upstream Single,
 * and when invoked with a Throwable it passes them with that error to
 * DefaultRenewSessionTransformers.renewSessionOnSingleError, returning the helper's result.
 */
package com.jalnovo.sdk.internal.session;

import com.jalnovo.sdk.internal.service.ServiceTransaction;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

public final class RenewSessionCatchFunction implements Function1 {
    public final DefaultRenewSessionTransformers transformers;
    public final ServiceTransaction transaction;
    /**
     * Passed unchanged to the helper together with each error.
     */
    public final Single upstream;

    public RenewSessionCatchFunction(DefaultRenewSessionTransformers defaultRenewSessionTransformers, ServiceTransaction serviceTransaction, Single single) {
        this.transformers = defaultRenewSessionTransformers;
        this.transaction = serviceTransaction;
        this.upstream = single;
    }

    @Override
    public final Object invoke(Object obj) {
        return DefaultRenewSessionTransformers.renewSessionOnSingleError(transformers, transaction, upstream, (Throwable) obj);
    }
}
