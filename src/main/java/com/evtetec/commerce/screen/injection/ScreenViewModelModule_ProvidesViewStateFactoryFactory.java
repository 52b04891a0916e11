/*
 * Supplies a ScreenViewStateFactory by passing a CommerceContextBuilder and a Courier to
 * ScreenViewModelModule.providesViewStateFactory and rejecting a null result. get() resolves both
 * providers on each call and routes through the static providesViewStateFactory, so the factory
 * path and direct static calls share one null check.
 */
package com.evtetec.commerce.screen.injection;

import com.evtetec.commerce.screen.viewmodel.ScreenViewStateFactory;
import com.evtetec.courier.Courier;
import com.evtetec.purchase.CommerceContextBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ScreenViewModelModule_ProvidesViewStateFactoryFactory implements Factory<ScreenViewStateFactory> {
    private final Provider<Courier> courierProvider;

    private final Provider<CommerceContextBuilder> commerceContextBuilderProvider;

    private final ScreenViewModelModule module;

    /**
     * Private; instances come only from create, which forwards its arguments in the same
     * builder-then-courier order.
     */
    private ScreenViewModelModule_ProvidesViewStateFactoryFactory(ScreenViewModelModule module,
            Provider<CommerceContextBuilder> commerceContextBuilderProvider,
            Provider<Courier> courierProvider) {
        this.module = module;
        this.commerceContextBuilderProvider = commerceContextBuilderProvider;
        this.courierProvider = courierProvider;
    }

    public static ScreenViewModelModule_ProvidesViewStateFactoryFactory create(ScreenViewModelModule module,
            Provider<CommerceContextBuilder> commerceContextBuilderProvider,
            Provider<Courier> courierProvider) {
        return new ScreenViewModelModule_ProvidesViewStateFactoryFactory(module, commerceContextBuilderProvider, courierProvider);
    }

    public static ScreenViewStateFactory providesViewStateFactory(
            ScreenViewModelModule instance, CommerceContextBuilder commerceContextBuilder,
            Courier courier) {
        // Any exception the module throws propagates unchanged; the null check applies only to a
        // normal return.
        ScreenViewStateFactory viewStateFactory = instance.providesViewStateFactory(commerceContextBuilder, courier);
        // The result passes through Preconditions.checkNotNullFromProvides before return.
        Preconditions.checkNotNullFromProvides(viewStateFactory);
        return viewStateFactory;
    }

    @Override
    public ScreenViewStateFactory get() {
        // The builder provider is resolved before the courier provider, matching the module
        // method's parameter order rather than the field order.
        return providesViewStateFactory(module, commerceContextBuilderProvider.get(), courierProvider.get());
    }
}
