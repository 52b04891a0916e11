/*
 * Invoke returns one of two parameterless static call results, picked by the stored selector.
 */
package com.braze.configuration;

import com.braze.managers.s0;

import kotlin.jvm.functions.Function0;

public final class q implements Function0 {
    public final int selector;

    public q(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BrazeConfigurationProvider.p();
            // Every nonzero selector comes here.
            default:
                return s0.d();
        }
    }
}
