/*
 * Supplies a BreadCrumber by passing the SubscriptionsContainerDependencies from its provider to
 * SubscriptionsMviModule. get() resolves the dependencies and forwards them to the static
 * provideBreadCrumber, which checks the module's result for null. The factory holds only the
 * module and the provider, and caches no BreadCrumber between calls.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubscriptionsMviModule_ProvideBreadCrumberFactory implements Factory<BreadCrumber> {

    private final SubscriptionsMviModule module;
    /**
     * Resolved on every get(), not at creation, so the dependencies object does not have to exist
     * when create is called.
     */
    private final Provider<SubscriptionsContainerDependencies> dependenciesProvider;

    private SubscriptionsMviModule_ProvideBreadCrumberFactory(
            SubscriptionsMviModule module,
            Provider<SubscriptionsContainerDependencies> dependenciesProvider
    ) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    @Override
    public BreadCrumber get() {
        // Each call runs the module method again, so sharing one BreadCrumber depends on scoping
        // outside this class.
        return provideBreadCrumber(module, dependenciesProvider.get());
    }

    public static SubscriptionsMviModule_ProvideBreadCrumberFactory create(
            SubscriptionsMviModule module,
            Provider<SubscriptionsContainerDependencies> dependenciesProvider
    ) {
        return new SubscriptionsMviModule_ProvideBreadCrumberFactory(module, dependenciesProvider);
    }

    /**
     * Delegates to the module with the dependencies object. The result is passed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static BreadCrumber provideBreadCrumber(
            SubscriptionsMviModule module,
            SubscriptionsContainerDependencies dependencies) {
        BreadCrumber breadCrumber = module.provideBreadCrumber(dependencies);
        Preconditions.checkNotNullFromProvides(breadCrumber);
        return breadCrumber;
    }
}
