/*
 * Builds the container's first CommerceContainerIntent from a CommerceContainer and the
 * CommerceArguments. get() pulls one value from each provider on every call and passes them to the
 * module, and a null intent is rejected with a NullPointerException.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.container.CommerceArguments;
import com.evtetec.commerce.container.view.CommerceContainerIntent;
import com.evtetec.commerce.container.view.item.CommerceContainer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommerceContainerMviModule_ProvideInitialIntentFactory implements Factory<CommerceContainerIntent> {
    public final Provider<CommerceArguments> commerceArgumentsProvider;
    public final Provider<CommerceContainer> commerceContainerProvider;
    public final CommerceContainerMviModule module;

    /**
     * Provider order matters: the container provider comes before the arguments provider, matching
     * provideInitialIntent. Both are generic Provider types, so swapping the argument types would
     * be caught at compile time, but swapping two providers of one type would not.
     */
    public CommerceContainerMviModule_ProvideInitialIntentFactory(CommerceContainerMviModule commerceContainerMviModule, Provider<CommerceContainer> provider, Provider<CommerceArguments> provider2) {
        this.module = commerceContainerMviModule;
        this.commerceContainerProvider = provider;
        this.commerceArgumentsProvider = provider2;
    }

    public static CommerceContainerMviModule_ProvideInitialIntentFactory create(CommerceContainerMviModule commerceContainerMviModule, Provider<CommerceContainer> provider, Provider<CommerceArguments> provider2) {
        return new CommerceContainerMviModule_ProvideInitialIntentFactory(commerceContainerMviModule, provider, provider2);
    }

    public static CommerceContainerIntent provideInitialIntent(CommerceContainerMviModule commerceContainerMviModule, CommerceContainer commerceContainer, CommerceArguments commerceArguments) {
        CommerceContainerIntent provideInitialIntent = commerceContainerMviModule.provideInitialIntent(commerceContainer, commerceArguments);
        Preconditions.checkNotNull(provideInitialIntent, "Cannot return null from a non-@Nullable @Provides method");
        return provideInitialIntent;
    }

    @Override // javax.inject.Provider
    public CommerceContainerIntent get() {
        // Both providers are asked again on each call, so two get() calls may combine different
        // container and argument instances unless those providers are scoped.
        return provideInitialIntent(this.module, this.commerceContainerProvider.get(), this.commerceArgumentsProvider.get());
    }
}
