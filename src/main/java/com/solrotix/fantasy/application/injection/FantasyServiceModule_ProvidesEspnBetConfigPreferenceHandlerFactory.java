/*
 * Supplies a ConfigPreferenceHandler of EspnBetResponse that FantasyServiceModule builds from
 * EspnBetDependencies. get() resolves the dependencies provider and passes the value to the static
 * providesEspnBetConfigPreferenceHandler. That method calls the module and throws
 * NullPointerException if the handler is null.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.espnbetsheet.injection.EspnBetDependencies;
import com.evtetec.libconfigservice.preference.ConfigPreferenceHandler;
import com.melrolio.fantasyservice.espnbet.model.EspnBetResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger keys the binding by the full generic type, so injection sites must ask for
 * ConfigPreferenceHandler of EspnBetResponse exactly.
 */
public final class FantasyServiceModule_ProvidesEspnBetConfigPreferenceHandlerFactory implements Factory<ConfigPreferenceHandler<EspnBetResponse>> {
    private final FantasyServiceModule module;
    /**
     * Same dependency type that the config API factory takes; each factory holds its own provider
     * reference.
     */
    private final Provider<EspnBetDependencies> espnBetDependenciesProvider;

    public FantasyServiceModule_ProvidesEspnBetConfigPreferenceHandlerFactory(FantasyServiceModule module, Provider<EspnBetDependencies> espnBetDependenciesProvider) {
        this.module = module;
        this.espnBetDependenciesProvider = espnBetDependenciesProvider;
    }

    public static FantasyServiceModule_ProvidesEspnBetConfigPreferenceHandlerFactory create(FantasyServiceModule module, Provider<EspnBetDependencies> espnBetDependenciesProvider) {
        return new FantasyServiceModule_ProvidesEspnBetConfigPreferenceHandlerFactory(module, espnBetDependenciesProvider);
    }

    /**
     * Static path for a caller that already holds the dependencies; the null check applies the
     * same way.
     */
    public static ConfigPreferenceHandler<EspnBetResponse> providesEspnBetConfigPreferenceHandler(FantasyServiceModule module, EspnBetDependencies espnBetDependencies) {
        ConfigPreferenceHandler<EspnBetResponse> providesEspnBetConfigPreferenceHandler = module.providesEspnBetConfigPreferenceHandler(espnBetDependencies);
        Preconditions.checkNotNullFromProvides(providesEspnBetConfigPreferenceHandler);
        return providesEspnBetConfigPreferenceHandler;
    }

    @Override
    public ConfigPreferenceHandler<EspnBetResponse> get() {
        // Each call reaches the module again; no handler is kept between calls.
        return providesEspnBetConfigPreferenceHandler(this.module, this.espnBetDependenciesProvider.get());
    }
}
