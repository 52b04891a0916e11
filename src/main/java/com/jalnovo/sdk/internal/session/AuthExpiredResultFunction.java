/*
 * Adapts a static helper into a Kotlin Function1. The constructor captures an error and an expiry
 * callback, and each invoke casts its argument to TransactionResult, forwards all three to
 * DefaultRenewSessionTransformers.notifyAuthenticationExpired and returns that result.
 */
package com.jalnovo.sdk.internal.session;

import com.jalnovo.sdk.internal.service.TransactionResult;
import com.jalnovo.sdk.session.AuthenticationExpiredCallback;

import kotlin.jvm.functions.Function1;

public final class AuthExpiredResultFunction implements Function1 {
    public final AuthenticationExpiredCallback callback;
    public final Throwable error;

    public AuthExpiredResultFunction(Throwable th, AuthenticationExpiredCallback authenticationExpiredCallback) {
        this.callback = authenticationExpiredCallback;
        this.error = th;
    }

    @Override
    public final Object invoke(Object obj) {
        return DefaultRenewSessionTransformers.notifyAuthenticationExpired(callback, error, (TransactionResult) obj);
    }
}
