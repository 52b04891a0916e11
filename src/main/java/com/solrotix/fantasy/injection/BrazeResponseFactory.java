/*
 * Dagger provider that returns a new com.braze.models.response.p built with the argument 2 on each
 * call, after the module null check.
 */
package com.solrotix.fantasy.injection;

import dagger.internal.Factory;

public final class BrazeResponseFactory implements Factory {
    public final ServiceModule coreModule;

    public BrazeResponseFactory(ServiceModule coreModule) {
        this.coreModule = coreModule;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        coreModule.getClass();
        return new com.braze.models.response.p(2);
    }
}
