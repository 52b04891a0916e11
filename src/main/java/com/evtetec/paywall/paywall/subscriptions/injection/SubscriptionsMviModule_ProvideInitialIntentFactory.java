package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.paywall.paywall.subscriptions.view.SubscriptionsIntent;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * Dagger factory for the intent emitted first when the subscriptions screen starts.
 */
public final class SubscriptionsMviModule_ProvideInitialIntentFactory
        implements Factory<SubscriptionsIntent> {

    private final SubscriptionsMviModule module;

    private SubscriptionsMviModule_ProvideInitialIntentFactory(SubscriptionsMviModule module) {
        this.module = module;
    }

    @Override
    public SubscriptionsIntent get() {
        return provideInitialIntent(module);
    }

    public static SubscriptionsMviModule_ProvideInitialIntentFactory create(
            SubscriptionsMviModule module) {
        return new SubscriptionsMviModule_ProvideInitialIntentFactory(module);
    }

    /**
     * It takes no inputs besides the module. The result is passed through cz0.e.
     */
    public static SubscriptionsIntent provideInitialIntent(SubscriptionsMviModule module) {
        SubscriptionsIntent initialIntent = module.provideInitialIntent();
        cz0.e(initialIntent);
        return initialIntent;
    }
}
