/*
 * Returns a PowerService that FantasyCommonModule.providePowerService builds from the Application.
 * get() resolves the Application and delegates to the static providePowerService, which rejects a
 * null result. The factory stores no result, so each get() calls the module method again.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.evtetec.PowerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyCommonModule_ProvidePowerServiceFactory implements Factory<PowerService> {
    private final FantasyCommonModule module;
    private final Provider<Application> applicationProvider;

    /**
     * Stores the module and the provider; the Application is not fetched here.
     */
    private FantasyCommonModule_ProvidePowerServiceFactory(FantasyCommonModule fantasyCommonModule, Provider<Application> provider) {
        this.module = fantasyCommonModule;
        this.applicationProvider = provider;
    }

    public static FantasyCommonModule_ProvidePowerServiceFactory create(FantasyCommonModule fantasyCommonModule, Provider<Application> provider) {
        return new FantasyCommonModule_ProvidePowerServiceFactory(fantasyCommonModule, provider);
    }

    /**
     * Callers that already hold an Application can call this directly and skip the provider.
     */
    public static PowerService providePowerService(FantasyCommonModule fantasyCommonModule, Application application) {
        PowerService providePowerService = fantasyCommonModule.providePowerService(application);
        Preconditions.checkNotNullFromProvides(providePowerService);
        return providePowerService;
    }

    @Override
    public PowerService get() {
        // The Application provider is consulted on each call.
        return providePowerService(this.module, this.applicationProvider.get());
    }
}
