/*
 * Supplies an EspnBetConfigApi that FantasyServiceModule builds from an EspnBetDependencies value.
 * The factory holds the module and a provider for the dependencies. get() resolves that provider
 * and passes the result to the static provideEspnBetConfigApi, which calls the module and rejects
 * a null return with NullPointerException.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.espnbetsheet.injection.EspnBetDependencies;
import com.melrolio.fantasyservice.espnbet.EspnBetConfigApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FantasyServiceModule_ProvideEspnBetConfigApiFactory implements Factory<EspnBetConfigApi> {
    private final FantasyServiceModule module;
    /**
     * Asked on every get(), so if the provider yields a new dependencies object each time, the
     * module is called with that new object.
     */
    private final Provider<EspnBetDependencies> espnBetDependenciesProvider;

    public FantasyServiceModule_ProvideEspnBetConfigApiFactory(FantasyServiceModule module, Provider<EspnBetDependencies> espnBetDependenciesProvider) {
        this.module = module;
        this.espnBetDependenciesProvider = espnBetDependenciesProvider;
    }

    /**
     * Creation entry with the same effect as the constructor.
     */
    public static FantasyServiceModule_ProvideEspnBetConfigApiFactory create(FantasyServiceModule module, Provider<EspnBetDependencies> espnBetDependenciesProvider) {
        return new FantasyServiceModule_ProvideEspnBetConfigApiFactory(module, espnBetDependenciesProvider);
    }

    /**
     * Static path that takes already-resolved dependencies. The module result passes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static EspnBetConfigApi provideEspnBetConfigApi(FantasyServiceModule module, EspnBetDependencies espnBetDependencies) {
        EspnBetConfigApi provideEspnBetConfigApi = module.provideEspnBetConfigApi(espnBetDependencies);
        Preconditions.checkNotNullFromProvides(provideEspnBetConfigApi);
        return provideEspnBetConfigApi;
    }

    @Override
    public EspnBetConfigApi get() {
        // If the dependencies provider throws, the module method is never reached.
        return provideEspnBetConfigApi(this.module, this.espnBetDependenciesProvider.get());
    }
}
