/*
 * Exposes the active-providers preference string as a Factory: each get() fetches the preferences
 * from its provider, passes them to the module method and checks the result for null.
 */
package com.solrotix.fantasy.inapppurchase.dagger;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BamApplicationModule_ProvideActiveProvidersStringFactory implements Factory<String> {
    private final BamApplicationModule module;
    /**
     * Resolved on every get(), so the string reflects the preference file at the time of the
     * request.
     */
    private final Provider<SharedPreferences> sharedPrefsProvider;

    public BamApplicationModule_ProvideActiveProvidersStringFactory(BamApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {
        this.module = module;
        this.sharedPrefsProvider = sharedPrefsProvider;
    }

    @Override
    public String get() {
        return provideInstance(module, sharedPrefsProvider);
    }

    public static String provideInstance(BamApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {
        return proxyProvideActiveProvidersString(module, sharedPrefsProvider.get());
    }

    public static BamApplicationModule_ProvideActiveProvidersStringFactory create(BamApplicationModule module, Provider<SharedPreferences> sharedPrefsProvider) {
        return new BamApplicationModule_ProvideActiveProvidersStringFactory(module, sharedPrefsProvider);
    }

    /**
     * The module reads key activeProvidersString with an empty-string default; a null return
     * throws NullPointerException with this message.
     */
    public static String proxyProvideActiveProvidersString(BamApplicationModule instance, SharedPreferences sharedPrefs) {
        return Preconditions.checkNotNull(instance.provideActiveProvidersString(sharedPrefs), "Cannot return null from a non-@Nullable @Provides method");
    }
}
