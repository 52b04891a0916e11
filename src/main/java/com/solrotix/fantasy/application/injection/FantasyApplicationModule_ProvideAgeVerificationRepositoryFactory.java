/*
 * Supplies the age-verification PreferencesHolder: get() takes a SharedPreferences from its
 * provider and hands it to FantasyApplicationModule.provideAgeVerificationRepository, and a null
 * result throws instead of being returned.
 */
package com.solrotix.fantasy.application.injection;

import android.content.SharedPreferences;

import com.solrotix.fantasy.sharedPreferences.PreferencesHolder;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class FantasyApplicationModule_ProvideAgeVerificationRepositoryFactory implements Factory<PreferencesHolder> {
    private final FantasyApplicationModule module;
    private final Provider<SharedPreferences> sharedPreferencesProvider;

    private FantasyApplicationModule_ProvideAgeVerificationRepositoryFactory(FantasyApplicationModule fantasyApplicationModule, Provider<SharedPreferences> provider) {
        this.module = fantasyApplicationModule;
        this.sharedPreferencesProvider = provider;
    }

    /**
     * Static entry point for building the factory, since the constructor is private.
     */
    public static FantasyApplicationModule_ProvideAgeVerificationRepositoryFactory create(FantasyApplicationModule fantasyApplicationModule, Provider<SharedPreferences> provider) {
        return new FantasyApplicationModule_ProvideAgeVerificationRepositoryFactory(fantasyApplicationModule, provider);
    }

    /**
     * Works without a factory instance, so a caller that already holds both arguments can use it
     * directly; a null from the module makes the check throw NullPointerException.
     */
    public static PreferencesHolder provideAgeVerificationRepository(FantasyApplicationModule fantasyApplicationModule, SharedPreferences sharedPreferences) {
        PreferencesHolder repository = fantasyApplicationModule.provideAgeVerificationRepository(sharedPreferences);
        // The result goes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }

    @Override
    public PreferencesHolder get() {
        // Each call fetches the SharedPreferences and builds through the module again, so this
        // class holds no cached repository.
        return provideAgeVerificationRepository(this.module, this.sharedPreferencesProvider.get());
    }
}
