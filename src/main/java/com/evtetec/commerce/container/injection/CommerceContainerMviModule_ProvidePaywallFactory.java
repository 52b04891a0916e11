/*
 * Builds CommerceArguments by passing a Bundle from the arguments provider to the module's
 * providePaywall method. Each get reads the Bundle anew and calls the module again, and nothing is
 * cached here.
 */
package com.evtetec.commerce.container.injection;

import android.os.Bundle;

import com.evtetec.commerce.container.CommerceArguments;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CommerceContainerMviModule_ProvidePaywallFactory implements Factory<CommerceArguments> {
    private final Provider<Bundle> argumentsProvider;
    private final CommerceContainerMviModule module;

    private CommerceContainerMviModule_ProvidePaywallFactory(CommerceContainerMviModule commerceContainerMviModule, Provider<Bundle> argumentsProvider) {
        this.module = commerceContainerMviModule;
        this.argumentsProvider = argumentsProvider;
    }

    public static CommerceContainerMviModule_ProvidePaywallFactory create(CommerceContainerMviModule commerceContainerMviModule, Provider<Bundle> argumentsProvider) {
        return new CommerceContainerMviModule_ProvidePaywallFactory(commerceContainerMviModule, argumentsProvider);
    }

    public static CommerceArguments providePaywall(CommerceContainerMviModule commerceContainerMviModule, Bundle bundle) {
        // No non-null check follows, unlike the router and billing-client factories, so whatever
        // the module returns, including null, is handed back unchanged.
        return commerceContainerMviModule.providePaywall(bundle);
    }

    @Override
    public CommerceArguments get() {
        return providePaywall(this.module, this.argumentsProvider.get());
    }
}
