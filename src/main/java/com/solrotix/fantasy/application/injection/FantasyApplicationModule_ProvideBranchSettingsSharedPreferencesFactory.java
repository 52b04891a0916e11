/*
 * Supplies the branch-settings SharedPreferences: get() resolves the Application and passes it to
 * FantasyApplicationModule.provideBranchSettingsSharedPreferences, which must not return null.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class FantasyApplicationModule_ProvideBranchSettingsSharedPreferencesFactory implements Factory<SharedPreferences> {
    /**
     * Queried on every get(); the Application it yields is the only input the module receives.
     */
    private final Provider<Application> applicationProvider;
    private final FantasyApplicationModule module;

    private FantasyApplicationModule_ProvideBranchSettingsSharedPreferencesFactory(FantasyApplicationModule fantasyApplicationModule, Provider<Application> provider) {
        this.module = fantasyApplicationModule;
        this.applicationProvider = provider;
    }

    /**
     * Instances come only from this method, because the constructor is private.
     */
    public static FantasyApplicationModule_ProvideBranchSettingsSharedPreferencesFactory create(FantasyApplicationModule fantasyApplicationModule, Provider<Application> provider) {
        return new FantasyApplicationModule_ProvideBranchSettingsSharedPreferencesFactory(fantasyApplicationModule, provider);
    }

    /**
     * Can run without a factory instance; if the module returns null, checkNotNullFromProvides
     * throws rather than passing null on.
     */
    public static SharedPreferences provideBranchSettingsSharedPreferences(FantasyApplicationModule fantasyApplicationModule, Application application) {
        SharedPreferences preferences = fantasyApplicationModule.provideBranchSettingsSharedPreferences(application);
        // The preferences go through Preconditions.checkNotNullFromProvides before they are
        // returned.
        Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }

    @Override
    public SharedPreferences get() {
        // This class does no caching, so each call goes back to the provider and the module.
        return provideBranchSettingsSharedPreferences(this.module, this.applicationProvider.get());
    }
}
