/*
 * Delivers the has-active-subscriptions flag as a Factory<Boolean>. provideInstance fetches
 * preferences from the provider, and the proxy returns the module's primitive boolean, which is
 * boxed on return.
 */
package com.solrotix.fantasy.inapppurchase.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BamApplicationModule_ProvideHasActiveSubscriptionFactory implements Factory<Boolean> {
    private final BamApplicationModule module;
    private final Provider<SharedPreferences> sharedPrefsProvider;

    public BamApplicationModule_ProvideHasActiveSubscriptionFactory(BamApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {
        this.module = module;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public Boolean get() {
        return provideInstance(module, sharedPrefsProvider);
    }

    /**
     * Each call rereads the flag; a missing key gives false, boxed to Boolean.FALSE.
     */
    public static Boolean provideInstance(BamApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {
        return proxyProvideHasActiveSubscription(module, sharedPrefsProvider.get());
    }

    public static BamApplicationModule_ProvideHasActiveSubscriptionFactory create(BamApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {
        return new BamApplicationModule_ProvideHasActiveSubscriptionFactory(module, sharedPrefsProvider);
    }

    /**
     * No null check here, since the module method returns a primitive boolean that cannot be null.
     */
    public static boolean proxyProvideHasActiveSubscription(BamApplicationModule instance, SharedPreferences sharedPrefs) {
        return instance.provideHasActiveSubscription(sharedPrefs);
    }
}
