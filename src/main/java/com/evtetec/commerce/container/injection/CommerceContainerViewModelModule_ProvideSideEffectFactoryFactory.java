/*
 * Supplies the CommerceContainerSideEffectFactory that the view-model module builds from a
 * Courier. create keeps the module and a Courier provider. Each get fetches a Courier and runs the
 * static method, which calls the module and checks that the result is non-null. The module is
 * called on every get and nothing is stored.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.container.viewmodel.CommerceContainerSideEffectFactory;
import com.evtetec.courier.Courier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommerceContainerViewModelModule_ProvideSideEffectFactoryFactory implements Factory<CommerceContainerSideEffectFactory> {
    /**
     * The Courier is the only input from the graph. It is read at get time, not when the factory
     * is created.
     */
    private final Provider<Courier> courierProvider;
    private final CommerceContainerViewModelModule module;

    private CommerceContainerViewModelModule_ProvideSideEffectFactoryFactory(CommerceContainerViewModelModule commerceContainerViewModelModule, Provider<Courier> courierProvider) {
        this.module = commerceContainerViewModelModule;
        this.courierProvider = courierProvider;
    }

    public static CommerceContainerViewModelModule_ProvideSideEffectFactoryFactory create(CommerceContainerViewModelModule commerceContainerViewModelModule, Provider<Courier> courierProvider) {
        return new CommerceContainerViewModelModule_ProvideSideEffectFactoryFactory(commerceContainerViewModelModule, courierProvider);
    }

    public static CommerceContainerSideEffectFactory provideSideEffectFactory(CommerceContainerViewModelModule commerceContainerViewModelModule, Courier courier) {
        CommerceContainerSideEffectFactory provideSideEffectFactory = commerceContainerViewModelModule.provideSideEffectFactory(courier);
        // The module result passes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        Preconditions.checkNotNullFromProvides(provideSideEffectFactory);
        return provideSideEffectFactory;
    }

    @Override
    public CommerceContainerSideEffectFactory get() {
        // Each call returns whatever the module produces for that Courier, so two calls mean two
        // module invocations.
        return provideSideEffectFactory(this.module, this.courierProvider.get());
    }
}
