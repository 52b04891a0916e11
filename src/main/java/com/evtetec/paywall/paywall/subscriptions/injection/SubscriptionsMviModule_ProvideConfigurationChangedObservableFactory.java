/*
 * Supplies a second Observable of SubscriptionsIntent, built by SubscriptionsMviModule from a
 * SystemEventRelay for configuration changes. get() resolves the relay and passes it to the static
 * provideConfigurationChangedObservable, which checks the module's result for null. The factory
 * follows the same pattern as the activity-result stream factory, but it calls a different module
 * method.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.mvi.relay.SystemEventRelay;
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class SubscriptionsMviModule_ProvideConfigurationChangedObservableFactory
        implements Factory<Observable<SubscriptionsIntent>> {

    private final SubscriptionsMviModule module;
    /**
     * Queried on each get(); whether both stream factories see the same relay instance depends on
     * this provider's scoping.
     */
    private final Provider<SystemEventRelay> relayProvider;

    private SubscriptionsMviModule_ProvideConfigurationChangedObservableFactory(
            SubscriptionsMviModule module,
            Provider<SystemEventRelay> relayProvider
    ) {
        this.module = module;
        this.relayProvider = relayProvider;
    }

    @Override
    public Observable<SubscriptionsIntent> get() {
        // The relay must be resolved first, because the module method takes it as its only input.
        return provideConfigurationChangedObservable(module, relayProvider.get());
    }

    public static SubscriptionsMviModule_ProvideConfigurationChangedObservableFactory create(
            SubscriptionsMviModule module,
            Provider<SystemEventRelay> relayProvider
    ) {
        return new SubscriptionsMviModule_ProvideConfigurationChangedObservableFactory(module, relayProvider);
    }

    /**
     * Uses the same relay type as the activity-result stream, but the module maps it to a separate
     * observable. The result goes through Preconditions.checkNotNullFromProvides.
     */
    public static Observable<SubscriptionsIntent> provideConfigurationChangedObservable(
            SubscriptionsMviModule module,
            SystemEventRelay systemEventRelay) {
        Observable<SubscriptionsIntent> observable = module.provideConfigurationChangedObservable(systemEventRelay);
        // A null stream from the module throws NullPointerException at this point.
        Preconditions.checkNotNullFromProvides(observable);
        return observable;
    }
}
