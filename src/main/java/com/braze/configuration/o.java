/*
 * Invoke returns one of two parameterless static call results, picked by the stored selector.
 */
package com.braze.configuration;

import kotlin.jvm.functions.Function0;

public final class o implements Function0 {
    public final int selector;

    public o(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BrazeConfigurationProvider.s();
            // Every nonzero selector comes here.
            default:
                return com.braze.triggers.managers.f.d();
        }
    }
}
