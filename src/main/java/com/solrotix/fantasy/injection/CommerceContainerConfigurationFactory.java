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
        // The hero scrim flag is explicitly false; the eligibility check and the T-Mobile branded
        // onboarding keep their defaults (false), as CommerceDependenciesModule's configuration has
        // them.
        return new CommerceContainerConfiguration(false, false, false);
    }
}
