package com.solrotix.fantasy.injection;

import com.evtetec.commerce.container.configuration.CommerceContainerConfiguration;

import dagger.internal.Factory;

/**
 * Dagger provider for the commerce container configuration, built afresh on each call.
 */
public final class CommerceContainerConfigurationFactory implements Factory<CommerceContainerConfiguration> {
    public final ModuleBase commerceContainerModule;

    public CommerceContainerConfigurationFactory(ModuleBase moduleBase) {
        this.commerceContainerModule = moduleBase;
    }

    @Override // javax.inject.Provider
    public final CommerceContainerConfiguration get() {
        commerceContainerModule.getClass();
        // The hero scrim flag is explicitly false. Mask 6 tells the Kotlin constructor to fill in
        // the defaults for its second and third parameters.
        return new CommerceContainerConfiguration(false, false, false, 6, null);
    }
}
