/*
 * Invoke returns one of two parameterless static call results, picked by the stored selector.
 */
package com.braze.configuration;

import kotlin.jvm.functions.Function0;

public final class s implements Function0 {
    public final int selector;

    public s(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                return BrazeConfigurationProvider.j();
            // Every nonzero selector comes here.
            default:
                return com.braze.requests.f.l();
        }
    }
}
