/*
 * Invoke runs one of three parameterless static calls, picked by the stored selector, and returns
 * its result.
 */
package com.braze.configuration;

import kotlin.jvm.functions.Function0;

public final class l implements Function0 {
    public final int selector;

    public l(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BrazeConfigurationProvider.o();
            case 1:
                return com.braze.managers.s.a();
            // Selectors other than 0 and 1 reach this call.
            default:
                return com.braze.requests.d.b();
        }
    }
}
