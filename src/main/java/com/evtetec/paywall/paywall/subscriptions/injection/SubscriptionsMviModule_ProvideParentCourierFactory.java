package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.courier.Courier;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Dagger factory for the parent Courier, taken from the subscriptions container dependencies.
 */
public final class SubscriptionsMviModule_ProvideParentCourierFactory implements Factory<Courier> {

    private final SubscriptionsMviModule module;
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
     * cz0.e.
     */
    public static Courier provideParentCourier(
            SubscriptionsMviModule module,
            SubscriptionsContainerDependencies dependencies) {
        Courier courier = module.provideParentCourier(dependencies);
        cz0.e(courier);
        return courier;
    }
}
