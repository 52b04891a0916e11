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
        // Both flags are explicitly false. Mask 2 tells the Kotlin constructor to fill in the
        // default for its second parameter.
        return new CommerceContainerConfiguration(false, false, 2, null);
    }
}
