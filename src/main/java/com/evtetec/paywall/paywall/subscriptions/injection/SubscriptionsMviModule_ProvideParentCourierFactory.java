/*
 * Supplies a Courier that SubscriptionsMviModule derives from SubscriptionsContainerDependencies.
 * get() resolves the dependencies provider and passes the result to the static
 * provideParentCourier, which checks the module's result for null. The factory stores only the
 * module and the provider, and caches no Courier.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.courier.Courier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubscriptionsMviModule_ProvideParentCourierFactory implements Factory<Courier> {

    private final SubscriptionsMviModule module;
    /**
     * Resolved on each get(), so the dependencies object is looked up fresh whenever a Courier is
     * requested.
     */
    private final Provider<SubscriptionsContainerDependencies> dependenciesProvider;

    private SubscriptionsMviModule_ProvideParentCourierFactory(
            SubscriptionsMviModule module,
            Provider<SubscriptionsContainerDependencies> dependenciesProvider
    ) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public Courier get() {
        // The dependencies are resolved first, because the module needs them as its only input.
        return provideParentCourier(module, dependenciesProvider.get());
    }

    public static SubscriptionsMviModule_ProvideParentCourierFactory create(
            SubscriptionsMviModule module,
            Provider<SubscriptionsContainerDependencies> dependenciesProvider
    ) {
        return new SubscriptionsMviModule_ProvideParentCourierFactory(module, dependenciesProvider);
    }

    /**
     * Delegates to the module with the dependencies object. The returned Courier goes through
     * Preconditions.checkNotNullFromProvides.
     */
    public static Courier provideParentCourier(
            SubscriptionsMviModule module,
            SubscriptionsContainerDependencies dependencies) {
        Courier courier = module.provideParentCourier(dependencies);
        // A null Courier throws NullPointerException here.
        Preconditions.checkNotNullFromProvides(courier);
        return courier;
    }
}
