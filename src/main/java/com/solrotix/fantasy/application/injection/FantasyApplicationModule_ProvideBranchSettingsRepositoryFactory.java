/*
 * Supplies SharedPreferencesConstants for branch settings: get() takes SharedPreferences from its
 * provider and asks FantasyApplicationModule.provideBranchSettingsRepository to wrap them,
 * throwing on a null result.
 */
package com.solrotix.fantasy.application.injection;

import android.content.SharedPreferences;

import com.solrotix.fantasy.sharedPreferences.SharedPreferencesConstants;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class FantasyApplicationModule_ProvideBranchSettingsRepositoryFactory implements Factory<SharedPreferencesConstants> {
    private final FantasyApplicationModule module;
    /**
     * This provider's binding, not this class, decides which SharedPreferences instance arrives.
     */
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private FantasyApplicationModule_ProvideBranchSettingsRepositoryFactory(FantasyApplicationModule fantasyApplicationModule, Provider<SharedPreferences> provider) {
        this.module = fantasyApplicationModule;
        this.sharedPreferencesProvider = provider;
    }

    /**
     * The only way to construct the factory; it forwards both arguments to the private
     * constructor.
     */
    public static FantasyApplicationModule_ProvideBranchSettingsRepositoryFactory create(FantasyApplicationModule fantasyApplicationModule, Provider<SharedPreferences> provider) {
        return new FantasyApplicationModule_ProvideBranchSettingsRepositoryFactory(fantasyApplicationModule, provider);
    }

    /**
     * Static, so it can be called with resolved values and no factory instance; a null from the
     * module makes checkNotNullFromProvides throw.
     */
    public static SharedPreferencesConstants provideBranchSettingsRepository(FantasyApplicationModule fantasyApplicationModule, SharedPreferences sharedPreferences) {
        SharedPreferencesConstants repository = fantasyApplicationModule.provideBranchSettingsRepository(sharedPreferences);
        // The result goes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public SharedPreferencesConstants get() {
        // Each call resolves the preferences and calls the module again, returning whatever new or
        // shared object the module gives.
        return provideBranchSettingsRepository(this.module, this.sharedPreferencesProvider.get());
    }
}
