/*
 * Supplies an AuthMediaRepository that FantasyServiceModule builds from the Application. get()
 * resolves the Application provider and passes it to the static provideAuthMediaRepository, which
 * calls the module and throws NullPointerException if the module returned null.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.solrotix.watch.sdk.data.AuthMediaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FantasyServiceModule_ProvideAuthMediaRepositoryFactory implements Factory<AuthMediaRepository> {
    private final FantasyServiceModule module;
    /**
     * Resolved on each get() call, not when the factory is built.
     */
    private final Provider<Application> applicationProvider;

    public FantasyServiceModule_ProvideAuthMediaRepositoryFactory(FantasyServiceModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static FantasyServiceModule_ProvideAuthMediaRepositoryFactory create(FantasyServiceModule module, Provider<Application> applicationProvider) {
        return new FantasyServiceModule_ProvideAuthMediaRepositoryFactory(module, applicationProvider);
    }

    /**
     * Static path for callers that already hold the Application. The module's return value passes
     * through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static AuthMediaRepository provideAuthMediaRepository(FantasyServiceModule module, Application application) {
        AuthMediaRepository provideAuthMediaRepository = module.provideAuthMediaRepository(application);
        Preconditions.checkNotNullFromProvides(provideAuthMediaRepository);
        return provideAuthMediaRepository;
    }

    @Override
    public AuthMediaRepository get() {
        // Nothing here caches the repository, so each call reaches the module again and any reuse
        // of one instance is up to the module.
        return provideAuthMediaRepository(this.module, this.applicationProvider.get());
    }
}
