/*
 * Dagger factory that builds a WatchHistoryRepository from the Application and a
 * WatchHistoryConfiguration via WatchHistoryRepositoryModule. create takes the module and both
 * providers, and each get() resolves the application and the configuration, then calls the static
 * method. That static method asks the module for the repository and checks the result. Because
 * nothing is cached, each get() yields whatever the module returns on that call.
 */
package com.evtetec.mediaplayer.inject;

import android.app.Application;

import com.evtetec.mediaplayer.player.watchHistory.WatchHistoryConfiguration;
import com.evtetec.mediaplayer.player.watchHistory.WatchHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WatchHistoryRepositoryModule_ProvideWatchHistoryRepositoryFactory implements Factory<WatchHistoryRepository> {
    /**
     * The fields are declared in a different order from the constructor parameters. The
     * constructor maps its second argument to the application and its third to the configuration.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<WatchHistoryConfiguration> configurationProvider;
    private final WatchHistoryRepositoryModule module;

    private WatchHistoryRepositoryModule_ProvideWatchHistoryRepositoryFactory(WatchHistoryRepositoryModule watchHistoryRepositoryModule, Provider<Application> provider, Provider<WatchHistoryConfiguration> provider2) {
        this.module = watchHistoryRepositoryModule;
        this.applicationProvider = provider;
        this.configurationProvider = provider2;
    }

    @Override
    public WatchHistoryRepository get() {
        // The application is resolved before the configuration, matching the static method's
        // parameter order.
        return provideWatchHistoryRepository(this.module, this.applicationProvider.get(), this.configurationProvider.get());
    }

    public static WatchHistoryRepositoryModule_ProvideWatchHistoryRepositoryFactory create(WatchHistoryRepositoryModule module, Provider<Application> applicationProvider, Provider<WatchHistoryConfiguration> configurationProvider) {
        return new WatchHistoryRepositoryModule_ProvideWatchHistoryRepositoryFactory(module, applicationProvider, configurationProvider);
    }

    /**
     * Callers holding an Application and a configuration can call this directly without creating a
     * factory.
     */
    public static WatchHistoryRepository provideWatchHistoryRepository(WatchHistoryRepositoryModule module, Application application, WatchHistoryConfiguration watchHistoryConfiguration) {
        WatchHistoryRepository repository = module.provideWatchHistoryRepository(application, watchHistoryConfiguration);
        // The repository is passed to Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
