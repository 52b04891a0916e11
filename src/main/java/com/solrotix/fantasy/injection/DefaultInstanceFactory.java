/*
 * Dagger provider that returns a new NoOpTokenRepository on every get call, first calling getClass
 * on the module so a null module throws.
 */
package com.solrotix.fantasy.injection;

import dagger.internal.Factory;

public final class DefaultInstanceFactory implements Factory<NoOpTokenRepository> {
    public final ServiceModule coreModule;

    public DefaultInstanceFactory(ServiceModule coreModule) {
        this.coreModule = coreModule;
    }

    @Override // javax.inject.Provider
    public final NoOpTokenRepository get() {
        coreModule.getClass();
        return new NoOpTokenRepository();
    }
}
