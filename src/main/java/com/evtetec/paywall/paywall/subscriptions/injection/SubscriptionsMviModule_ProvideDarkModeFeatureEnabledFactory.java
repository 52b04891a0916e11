/*
 * Supplies a Boolean flag that SubscriptionsMviModule computes from an Android Bundle. get()
 * resolves the Bundle provider and passes the Bundle to the static provideDarkModeFeatureEnabled,
 * which returns the module's primitive result unchanged.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubscriptionsMviModule_ProvideDarkModeFeatureEnabledFactory
        implements Factory<Boolean> {

    private final SubscriptionsMviModule module;
    /**
     * Read on every get(), so the flag reflects the Bundle this provider returns at that moment.
     */
    private final Provider<Bundle> bundleProvider;

    private SubscriptionsMviModule_ProvideDarkModeFeatureEnabledFactory(
            SubscriptionsMviModule module,
            Provider<Bundle> bundleProvider
    ) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public Boolean get() {
        // The primitive boolean from the static method is auto-boxed here to satisfy
        // Factory<Boolean>.
        return provideDarkModeFeatureEnabled(module, bundleProvider.get());
    }

    public static SubscriptionsMviModule_ProvideDarkModeFeatureEnabledFactory create(
            SubscriptionsMviModule module,
            Provider<Bundle> bundleProvider
    ) {
        return new SubscriptionsMviModule_ProvideDarkModeFeatureEnabledFactory(module, bundleProvider);
    }

    /**
     * There is no Preconditions.checkNotNullFromProvides step here, since a primitive boolean
     * cannot be null.
     */
    public static boolean provideDarkModeFeatureEnabled(SubscriptionsMviModule module, Bundle bundle) {
        return module.provideDarkModeFeatureEnabled(bundle);
    }
}
