/*
 * Binds one ExcessiveAdBufferingTimeoutDelegate into a Function1. Each Boolean it receives is
 * passed, together with that delegate, to the delegate's static checkOnBoolean helper, and that
 * helper's return value becomes the result.
 */
package com.fentatia.player.ads;

import kotlin.jvm.functions.Function1;

public final class DelegateBooleanFunction1 implements Function1 {
    public final ExcessiveAdBufferingTimeoutDelegate delegate;

    public DelegateBooleanFunction1(ExcessiveAdBufferingTimeoutDelegate excessiveAdBufferingTimeoutDelegate) {
        this.delegate = excessiveAdBufferingTimeoutDelegate;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return ExcessiveAdBufferingTimeoutDelegate.checkOnBoolean(this.delegate, (Boolean) obj);
    }
}
