/*
 * Turns the entitlement-tracking preference lookup into a Factory<String>. get() delegates to
 * provideInstance, which pulls a SharedPreferences from the provider and hands it to
 * proxyProvideEntitlementTrackingString.
 */
package com.solrotix.fantasy.inapppurchase.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BamApplicationModule_ProvideEntitlementTrackingStringFactory implements Factory<String> {
    private final BamApplicationModule module;
    /**
     * A Provider rather than an instance, so each get() asks for the preferences again instead of
     * keeping the first one.
     */
    private final Provider<SharedPreferences> sharedPrefsProvider;

    public BamApplicationModule_ProvideEntitlementTrackingStringFactory(BamApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {
        this.module = module;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public String get() {
        return provideInstance(module, sharedPrefsProvider);
    }

    public static String provideInstance(BamApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {
        return proxyProvideEntitlementTrackingString(module, sharedPrefsProvider.get());
    }

    public static BamApplicationModule_ProvideEntitlementTrackingStringFactory create(BamApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {
        return new BamApplicationModule_ProvideEntitlementTrackingStringFactory(module, sharedPrefsProvider);
    }

    /**
     * The module reads key entitlementTrackingString with an empty-string default; a null return
     * would raise NullPointerException here with this message.
     */
    public static String proxyProvideEntitlementTrackingString(BamApplicationModule instance, SharedPreferences sharedPrefs) {
        return Preconditions.checkNotNull(instance.provideEntitlementTrackingString(sharedPrefs), "Cannot return null from a non-@Nullable @Provides method");
    }
}
