/*
 * Wraps the OOM entitlement preference lookup in a Factory<String>: get() delegates to
 * provideInstance, which takes preferences from the provider and calls the static proxy.
 */
package com.solrotix.fantasy.inapppurchase.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BamApplicationModule_ProvideOomEntitlementStringFactory implements Factory<String> {
    private final BamApplicationModule module;
    /**
     * Kept as a Provider, so the preferences are looked up again at each request.
     */
    private final Provider<SharedPreferences> sharedPrefsProvider;

    public BamApplicationModule_ProvideOomEntitlementStringFactory(BamApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {
        this.module = module;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public String get() {
        return provideInstance(module, sharedPrefsProvider);
    }

    public static String provideInstance(BamApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {
        return proxyProvideOomEntitlementString(module, sharedPrefsProvider.get());
    }

    public static BamApplicationModule_ProvideOomEntitlementStringFactory create(BamApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {
        return new BamApplicationModule_ProvideOomEntitlementStringFactory(module, sharedPrefsProvider);
    }

    /**
     * The module reads the literal key oomEntitlementString, not the qualifier constant,
     * defaulting to ""; a null return throws NullPointerException with this message.
     */
    public static String proxyProvideOomEntitlementString(BamApplicationModule instance, SharedPreferences sharedPrefs) {
        return Preconditions.checkNotNull(instance.provideOomEntitlementString(sharedPrefs), "Cannot return null from a non-@Nullable @Provides method");
    }
}
