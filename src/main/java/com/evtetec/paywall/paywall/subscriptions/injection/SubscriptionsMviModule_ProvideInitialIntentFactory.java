/*
 * Supplies the SubscriptionsIntent that SubscriptionsMviModule designates as initial. get()
 * forwards to the static provideInitialIntent, which calls the module and checks the result for
 * null. The factory holds only the module reference, so it has no providers to resolve.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionsMviModule_ProvideInitialIntentFactory
        implements Factory<SubscriptionsIntent> {

    private final SubscriptionsMviModule module;

    private SubscriptionsMviModule_ProvideInitialIntentFactory(SubscriptionsMviModule module) {
        this.module = module;
    }

    @Override
    public SubscriptionsIntent get() {
        // Each call goes back to the module; this class keeps no copy of the intent.
        return provideInitialIntent(module);
    }

    public static SubscriptionsMviModule_ProvideInitialIntentFactory create(
            SubscriptionsMviModule module) {
        return new SubscriptionsMviModule_ProvideInitialIntentFactory(module);
    }

    /**
     * It takes no inputs besides the module. The result is passed through
     * Preconditions.checkNotNullFromProvides.
     */
    public static SubscriptionsIntent provideInitialIntent(SubscriptionsMviModule module) {
        SubscriptionsIntent initialIntent = module.provideInitialIntent();
        // A null intent throws NullPointerException here instead of being passed on.
        Preconditions.checkNotNullFromProvides(initialIntent);
        return initialIntent;
    }
}
