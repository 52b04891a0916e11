/*
 * Provides the stored entitlements string through the Factory interface; every path ends in
 * proxyProvideEntitlementsString, which invokes the module method and refuses a null result.
 */
package com.solrotix.fantasy.inapppurchase.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BamApplicationModule_ProvideEntitlementsStringFactory implements Factory<String> {
    private final BamApplicationModule module;
    /**
     * Queried inside provideInstance at each request, not captured at construction.
     */
    private final Provider<SharedPreferences> sharedPrefsProvider;

    public BamApplicationModule_ProvideEntitlementsStringFactory(BamApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {
        this.module = module;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public String get() {
        return provideInstance(module, sharedPrefsProvider);
    }

    public static String provideInstance(BamApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {
        return proxyProvideEntitlementsString(module, sharedPrefsProvider.get());
    }

    public static BamApplicationModule_ProvideEntitlementsStringFactory create(BamApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {
        return new BamApplicationModule_ProvideEntitlementsStringFactory(module, sharedPrefsProvider);
    }

    /**
     * Static, so callers holding a module and preferences can skip the provider; the module reads
     * key entitlementsString with default "", and null raises NullPointerException with this
     * message.
     */
    public static String proxyProvideEntitlementsString(BamApplicationModule instance, SharedPreferences sharedPrefs) {
        return Preconditions.checkNotNull(instance.provideEntitlementsString(sharedPrefs), "Cannot return null from a non-@Nullable @Provides method");
    }
}
