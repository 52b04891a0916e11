/*
 * Supplies the CommerceContainerViewStateFactory, which the view-model module builds from a
 * Courier and a CommerceContextBuilder. create keeps the module and both providers. Each get
 * resolves both inputs and runs the static method, which calls the module and checks that the
 * result is non-null. Nothing is cached, so the module runs once per get.
 */
package com.evtetec.commerce.container.injection;

import com.evtetec.commerce.container.viewmodel.CommerceContainerViewStateFactory;
import com.evtetec.courier.Courier;
import com.evtetec.purchase.CommerceContextBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommerceContainerViewModelModule_ProvideViewStateFactoryFactory implements Factory<CommerceContainerViewStateFactory> {
    private final Provider<Courier> courierProvider;
    /**
     * The result factory also takes a CommerceContextBuilder. Whether both receive one builder
     * instance depends on how the graph scopes that type, not on this class.
     */
    private final Provider<CommerceContextBuilder> commerceContextBuilderProvider;
    private final CommerceContainerViewModelModule module;

    private CommerceContainerViewModelModule_ProvideViewStateFactoryFactory(CommerceContainerViewModelModule commerceContainerViewModelModule, Provider<Courier> courierProvider, Provider<CommerceContextBuilder> commerceContextBuilderProvider) {
        this.module = commerceContainerViewModelModule;
        this.courierProvider = courierProvider;
        this.commerceContextBuilderProvider = commerceContextBuilderProvider;
    }

    public static CommerceContainerViewModelModule_ProvideViewStateFactoryFactory create(CommerceContainerViewModelModule commerceContainerViewModelModule, Provider<Courier> courierProvider, Provider<CommerceContextBuilder> commerceContextBuilderProvider) {
        return new CommerceContainerViewModelModule_ProvideViewStateFactoryFactory(commerceContainerViewModelModule, courierProvider, commerceContextBuilderProvider);
    }

    /**
     * The method is public and static, so the module call and null check can run with inputs
     * supplied directly, without this factory instance.
     */
    public static CommerceContainerViewStateFactory provideViewStateFactory(CommerceContainerViewModelModule commerceContainerViewModelModule, Courier courier, CommerceContextBuilder commerceContextBuilder) {
        CommerceContainerViewStateFactory provideViewStateFactory = commerceContainerViewModelModule.provideViewStateFactory(courier, commerceContextBuilder);
        // The built factory passes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        Preconditions.checkNotNullFromProvides(provideViewStateFactory);
        return provideViewStateFactory;
    }

    @Override
    public CommerceContainerViewStateFactory get() {
        // The Courier is resolved before the CommerceContextBuilder, matching the module's
        // parameter order. Both gets run on every call.
        return provideViewStateFactory(this.module, this.courierProvider.get(), this.commerceContextBuilderProvider.get());
    }
}
