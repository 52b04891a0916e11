/*
 * Supplies the SubscriptionsIntent that SubscriptionsMviModule returns from
 * provideReconnectIntent. get() delegates to the static method, which calls the module and checks
 * the result for null. The factory has no providers, and its only state is the module reference
 * given to create.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionsMviModule_ProvideReconnectIntentFactory
        implements Factory<SubscriptionsIntent> {

    private final SubscriptionsMviModule module;

    private SubscriptionsMviModule_ProvideReconnectIntentFactory(SubscriptionsMviModule module) {
        this.module = module;
    }

    @Override
    public SubscriptionsIntent get() {
        // No value is kept here, so whether callers share one intent depends on the module method.
        return provideReconnectIntent(module);
    }

    public static SubscriptionsMviModule_ProvideReconnectIntentFactory create(
            SubscriptionsMviModule module
    ) {
        return new SubscriptionsMviModule_ProvideReconnectIntentFactory(module);
    }

    /**
     * The module is asked for a fresh value on every call. The result is passed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static SubscriptionsIntent provideReconnectIntent(SubscriptionsMviModule module) {
        SubscriptionsIntent reconnectIntent = module.provideReconnectIntent();
        // A null intent throws NullPointerException here instead of reaching the caller.
        Preconditions.checkNotNullFromProvides(reconnectIntent);
        return reconnectIntent;
    }
}
