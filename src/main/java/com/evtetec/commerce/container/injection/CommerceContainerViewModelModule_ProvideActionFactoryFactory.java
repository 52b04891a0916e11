/*
 * Produces the CommerceContainerActionFactory by giving the module a Courier taken from the
 * injected provider. get() repeats this on every call, and the static helper throws a
 * NullPointerException if the module returns null.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.container.viewmodel.CommerceContainerActionFactory;
import com.evtetec.courier.Courier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommerceContainerViewModelModule_ProvideActionFactoryFactory implements Factory<CommerceContainerActionFactory> {
    public final Provider<Courier> courierProvider;
    public final CommerceContainerViewModelModule module;

    public CommerceContainerViewModelModule_ProvideActionFactoryFactory(CommerceContainerViewModelModule commerceContainerViewModelModule, Provider<Courier> provider) {
        this.module = commerceContainerViewModelModule;
        this.courierProvider = provider;
    }

    public static CommerceContainerViewModelModule_ProvideActionFactoryFactory create(CommerceContainerViewModelModule commerceContainerViewModelModule, Provider<Courier> provider) {
        return new CommerceContainerViewModelModule_ProvideActionFactoryFactory(commerceContainerViewModelModule, provider);
    }

    public static CommerceContainerActionFactory provideActionFactory(CommerceContainerViewModelModule commerceContainerViewModelModule, Courier courier) {
        CommerceContainerActionFactory provideActionFactory = commerceContainerViewModelModule.provideActionFactory(courier);
        Preconditions.checkNotNull(provideActionFactory, "Cannot return null from a non-@Nullable @Provides method");
        return provideActionFactory;
    }

    @Override // javax.inject.Provider
    public CommerceContainerActionFactory get() {
        // A fresh Courier lookup and a fresh module call happen on each get(). Whether the same
        // action factory comes back depends entirely on the module and the Courier provider.
        return provideActionFactory(this.module, this.courierProvider.get());
    }
}
