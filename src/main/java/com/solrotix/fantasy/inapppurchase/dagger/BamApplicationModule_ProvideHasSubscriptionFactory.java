/*
 * Delivers the has-subscriptions flag through the Factory interface: get() and provideInstance
 * resolve the preferences and call the module, and the primitive result is autoboxed to Boolean.
 */
package com.solrotix.fantasy.inapppurchase.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BamApplicationModule_ProvideHasSubscriptionFactory implements Factory<Boolean> {
    private final BamApplicationModule module;
    /**
     * Resolved per call, so the flag follows the latest stored value rather than the value at
     * construction.
     */
    private final Provider<SharedPreferences> sharedPrefsProvider;

    public BamApplicationModule_ProvideHasSubscriptionFactory(BamApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {
        this.module = module;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public Boolean get() {
        return provideInstance(module, sharedPrefsProvider);
    }

    public static Boolean provideInstance(BamApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {
        return proxyProvideHasSubscription(module, sharedPrefsProvider.get());
    }

    public static BamApplicationModule_ProvideHasSubscriptionFactory create(BamApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {
        return new BamApplicationModule_ProvideHasSubscriptionFactory(module, sharedPrefsProvider);
    }

    /**
     * Returns the primitive directly with no null check; the module's default for a missing key is
     * false.
     */
    public static boolean proxyProvideHasSubscription(BamApplicationModule instance, SharedPreferences sharedPrefs) {
        return instance.provideHasSubscription(sharedPrefs);
    }
}
