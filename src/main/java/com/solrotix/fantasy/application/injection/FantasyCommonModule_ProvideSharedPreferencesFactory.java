/*
 * Produces SharedPreferences from the Application through
 * FantasyCommonModule.provideSharedPreferences. get() resolves the Application and forwards it to
 * the static provideSharedPreferences, which returns the module's value once it has passed the
 * null check. The factory stores nothing between calls.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyCommonModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final FantasyCommonModule module;
    private final Provider<Application> applicationProvider;

    /**
     * Only stores the module and the provider; the Application is not touched here.
     */
    private FantasyCommonModule_ProvideSharedPreferencesFactory(FantasyCommonModule fantasyCommonModule, Provider<Application> provider) {
        this.module = fantasyCommonModule;
        this.applicationProvider = provider;
    }

    public static FantasyCommonModule_ProvideSharedPreferencesFactory create(FantasyCommonModule fantasyCommonModule, Provider<Application> provider) {
        return new FantasyCommonModule_ProvideSharedPreferencesFactory(fantasyCommonModule, provider);
    }

    /**
     * This static form can be called with an Application already in hand, with no provider needed.
     */
    public static SharedPreferences provideSharedPreferences(FantasyCommonModule fantasyCommonModule, Application application) {
        SharedPreferences provideSharedPreferences = fantasyCommonModule.provideSharedPreferences(application);
        Preconditions.checkNotNullFromProvides(provideSharedPreferences);
        return provideSharedPreferences;
    }

    @Override
    public SharedPreferences get() {
        // The Application provider is asked once for each get().
        return provideSharedPreferences(this.module, this.applicationProvider.get());
    }
}
