/*
 * Supplies an Observable of SubscriptionsIntent that SubscriptionsMviModule derives from a
 * SystemEventRelay. get() resolves the relay provider and passes the relay to the static
 * provideActivityResultObservable, which checks the module's result for null. Nothing here caches
 * the Observable, and the only state held is the module and the relay provider.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.mvi.relay.SystemEventRelay;
import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class SubscriptionsMviModule_ProvideActivityResultObservableFactory
        implements Factory<Observable<SubscriptionsIntent>> {

    private final SubscriptionsMviModule module;
    /**
     * Queried on each get(), so the relay instance passed to the module is whatever this provider
     * returns at that time.
     */
    private final Provider<SystemEventRelay> relayProvider;

    private SubscriptionsMviModule_ProvideActivityResultObservableFactory(
            SubscriptionsMviModule module,
            Provider<SystemEventRelay> relayProvider
    ) {
        this.module = module;
        this.relayProvider = relayProvider;
    }

    @Override
    public Observable<SubscriptionsIntent> get() {
        // The relay is resolved before the module call, because the module method needs it as its
        // only argument.
        return provideActivityResultObservable(module, relayProvider.get());
    }

    public static SubscriptionsMviModule_ProvideActivityResultObservableFactory create(
            SubscriptionsMviModule module,
            Provider<SystemEventRelay> relayProvider
    ) {
        return new SubscriptionsMviModule_ProvideActivityResultObservableFactory(module, relayProvider);
    }

    /**
     * The module maps relay events into SubscriptionsIntent values. The observable is passed
     * through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static Observable<SubscriptionsIntent> provideActivityResultObservable(
            SubscriptionsMviModule module,
            SystemEventRelay systemEventRelay) {
        Observable<SubscriptionsIntent> observable = module.provideActivityResultObservable(systemEventRelay);
        // A null stream throws NullPointerException here instead of reaching subscribers as a null
        // source.
        Preconditions.checkNotNullFromProvides(observable);
        return observable;
    }
}
