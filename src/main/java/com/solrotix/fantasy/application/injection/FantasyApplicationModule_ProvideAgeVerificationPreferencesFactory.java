/*
 * Supplies the age-verification SharedPreferences by asking FantasyApplicationModule to build them
 * from the Application. get() pulls the Application from its provider and calls the static provide
 * method, which throws instead of returning null.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class FantasyApplicationModule_ProvideAgeVerificationPreferencesFactory implements Factory<SharedPreferences> {
    private final Provider<Application> applicationProvider;
    private final FantasyApplicationModule module;

    private FantasyApplicationModule_ProvideAgeVerificationPreferencesFactory(FantasyApplicationModule fantasyApplicationModule, Provider<Application> provider) {
        this.module = fantasyApplicationModule;
        this.applicationProvider = provider;
    }

    /**
     * Instances are made only through create(), because the constructor is private.
     */
    public static FantasyApplicationModule_ProvideAgeVerificationPreferencesFactory create(FantasyApplicationModule fantasyApplicationModule, Provider<Application> provider) {
        return new FantasyApplicationModule_ProvideAgeVerificationPreferencesFactory(fantasyApplicationModule, provider);
    }

    /**
     * Can be called without a factory instance; if the module returns null,
     * checkNotNullFromProvides throws a NullPointerException rather than passing null on.
     */
    public static SharedPreferences provideAgeVerificationPreferences(FantasyApplicationModule fantasyApplicationModule, Application application) {
        SharedPreferences preferences = fantasyApplicationModule.provideAgeVerificationPreferences(application);
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }

    @Override
    public SharedPreferences get() {
        // Each call asks the provider and the module again, so this class caches no preferences
        // object.
        return provideAgeVerificationPreferences(this.module, this.applicationProvider.get());
    }
}
