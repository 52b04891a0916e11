/*
 * Supplies the entitlement cache string as a Factory: get() goes through provideInstance to the
 * static proxy, which calls the module with preferences fetched from the provider and null-checks
 * the result.
 */
package com.solrotix.fantasy.inapppurchase.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BamApplicationModule_ProvideEntitlementsCacheFactory implements Factory<String> {
    private final BamApplicationModule module;
    private final Provider<SharedPreferences> sharedPrefsProvider;

    public BamApplicationModule_ProvideEntitlementsCacheFactory(BamApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {
        this.module = module;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public String get() {
        return provideInstance(module, sharedPrefsProvider);
    }

    /**
     * The preferences are requested on each call, so two get() calls can return different strings
     * if the stored value changed between them.
     */
    public static String provideInstance(BamApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {
        return proxyProvideEntitlementsCache(module, sharedPrefsProvider.get());
    }

    public static BamApplicationModule_ProvideEntitlementsCacheFactory create(BamApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {
        return new BamApplicationModule_ProvideEntitlementsCacheFactory(module, sharedPrefsProvider);
    }

    /**
     * The module reads key entitlementCache with an empty-string default; a null return throws
     * NullPointerException here.
     */
    public static String proxyProvideEntitlementsCache(BamApplicationModule instance, SharedPreferences sharedPrefs) {
        return Preconditions.checkNotNull(instance.provideEntitlementsCache(sharedPrefs), "Cannot return null from a non-@Nullable @Provides method");
    }
}
