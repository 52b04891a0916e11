/*
 * Dagger provider that returns a new FentaTiaPurchaseRepository on every get call; the module it
 * holds takes no part in building the result.
 */
package com.solrotix.fantasy.injection;

import com.evtetec.purchase.FentaTiaPurchaseRepository;

import dagger.internal.Factory;

public final class FentaTiaPurchaseRepositoryFactory implements Factory<FentaTiaPurchaseRepository> {
    public final ServiceModule coreModule;

    public FentaTiaPurchaseRepositoryFactory(ServiceModule coreModule) {
        this.coreModule = coreModule;
    }

    @Override // javax.inject.Provider
    public final FentaTiaPurchaseRepository get() {
        // Calling getClass throws NullPointerException if the module is null, so a missing module
        // fails here.
        coreModule.getClass();
        return new FentaTiaPurchaseRepository();
    }
}
