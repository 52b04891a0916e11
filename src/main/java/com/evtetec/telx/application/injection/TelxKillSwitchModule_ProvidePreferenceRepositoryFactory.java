/*
 * A Dagger factory that builds a PreferenceRepository by calling the kill-switch module's
 * providePreferenceRepository with the Application from its provider. get() resolves the
 * Application on each call and goes through the static method, which rejects a null result.
 * Instances come only from create because the constructor is private, and the static provide
 * method also permits a direct call without a factory.
 */
package com.evtetec.telx.application.injection;

import android.app.Application;

import com.evtetec.helper.app.PreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TelxKillSwitchModule_ProvidePreferenceRepositoryFactory implements Factory<PreferenceRepository> {
    private final TelxKillSwitchModule module;
    private final Provider<Application> applicationProvider;

    private TelxKillSwitchModule_ProvidePreferenceRepositoryFactory(TelxKillSwitchModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PreferenceRepository get() {
        return providePreferenceRepository(module, applicationProvider.get());
    }

    public static TelxKillSwitchModule_ProvidePreferenceRepositoryFactory create(TelxKillSwitchModule module, Provider<Application> applicationProvider) {
        return new TelxKillSwitchModule_ProvidePreferenceRepositoryFactory(module, applicationProvider);
    }

    public static PreferenceRepository providePreferenceRepository(TelxKillSwitchModule instance, Application application) {
        PreferenceRepository repository = instance.providePreferenceRepository(application);
        // checkNotNullFromProvides throws NullPointerException if the module returned null, so a
        // missing repository fails at injection time rather than at first use.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
