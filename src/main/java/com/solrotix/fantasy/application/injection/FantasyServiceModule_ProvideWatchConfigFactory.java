/*
 * Supplies the Configure object that FantasyServiceModule builds from the Application and a
 * DebugSettingsRepository. The factory keeps a provider for each and resolves them only inside
 * get(). It then hands them to the static provideWatchConfig, which calls the module and throws
 * NullPointerException on a null Configure.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.solrotix.fantasygames.debugsettings.DebugSettingsRepository;
import com.solrotix.watchespn.sdk.Configure;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FantasyServiceModule_ProvideWatchConfigFactory implements Factory<Configure> {
    private final FantasyServiceModule module;
    private final Provider<Application> applicationProvider;
    /**
     * Typed as DebugSettingsRepository, a different type from the
     * FantasyGamesDebugSettingsRepository taken by the common module's watch SDK factory.
     */
    private final Provider<DebugSettingsRepository> debugSettingsRepositoryProvider;

    public FantasyServiceModule_ProvideWatchConfigFactory(FantasyServiceModule module, Provider<Application> applicationProvider, Provider<DebugSettingsRepository> debugSettingsRepositoryProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.debugSettingsRepositoryProvider = debugSettingsRepositoryProvider;
    }

    public static FantasyServiceModule_ProvideWatchConfigFactory create(FantasyServiceModule module, Provider<Application> applicationProvider, Provider<DebugSettingsRepository> debugSettingsRepositoryProvider) {
        return new FantasyServiceModule_ProvideWatchConfigFactory(module, applicationProvider, debugSettingsRepositoryProvider);
    }

    /**
     * Arguments are forwarded as application, then debug settings, matching the module call.
     */
    public static Configure provideWatchConfig(FantasyServiceModule module, Application application, DebugSettingsRepository debugSettingsRepository) {
        Configure provideWatchConfig = module.provideWatchConfig(application, debugSettingsRepository);
        Preconditions.checkNotNullFromProvides(provideWatchConfig);
        return provideWatchConfig;
    }

    @Override
    public Configure get() {
        // The Application is resolved before the debug settings; if either provider throws, no
        // Configure is built.
        return provideWatchConfig(this.module, this.applicationProvider.get(), this.debugSettingsRepositoryProvider.get());
    }
}
