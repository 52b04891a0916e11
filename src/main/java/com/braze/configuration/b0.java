/*
 * Stores only a selector. Invoke returns the result of one of three parameterless static calls
 * chosen by it.
 */
package com.braze.configuration;

import com.evtetec.dmp.media3.ads.ExcessiveAdBufferTimeoutDelegate;

import kotlin.jvm.functions.Function0;

public final class b0 implements Function0 {
    public final int selector;

    public b0(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return e.b();
            case 1:
                return com.braze.requests.framework.d.b();
            // Selectors other than 0 and 1, including negative ones, fall through to this call.
            default:
                return ExcessiveAdBufferTimeoutDelegate.timeoutLogMessage();
        }
    }
}
