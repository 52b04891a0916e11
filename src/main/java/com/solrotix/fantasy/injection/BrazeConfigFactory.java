/*
 * Dagger provider that returns a new com.braze.s2 built with the argument 5 on each call, after
 * the module null check.
 */
package com.solrotix.fantasy.injection;

import dagger.internal.Factory;

public final class BrazeConfigFactory implements Factory {
    public final ServiceModule coreModule;

    public BrazeConfigFactory(ServiceModule coreModule) {
        this.coreModule = coreModule;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        coreModule.getClass();
        return new com.braze.s2(5);
    }
}
