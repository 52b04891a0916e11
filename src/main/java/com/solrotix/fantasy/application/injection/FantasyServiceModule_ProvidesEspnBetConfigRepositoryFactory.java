/*
 * Supplies the ConfigRepository of BetResponse by passing a resolved BetConfigApi and
 * EspnBetDependencies to the module's providesEspnBetConfigRepository. create stores the module
 * and both providers. Every get() resolves the providers anew and routes through the static
 * helper, which checks the module's result for null before returning it.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.espnbetsheet.injection.EspnBetDependencies;
import com.evtetec.libconfigservice.repository.ConfigRepository;
import com.melrolio.fantasyservice.espnbet.BetConfigApi;
import com.melrolio.fantasyservice.espnbet.model.BetResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyServiceModule_ProvidesEspnBetConfigRepositoryFactory implements Factory<ConfigRepository<BetResponse>> {
  private final FantasyServiceModule module;

  private final Provider<BetConfigApi> betApiProvider;

  private final Provider<EspnBetDependencies> espnBetDependenciesProvider;

  private FantasyServiceModule_ProvidesEspnBetConfigRepositoryFactory(FantasyServiceModule module,
      Provider<BetConfigApi> betApiProvider, Provider<EspnBetDependencies> espnBetDependenciesProvider) {
    this.module = module;
    this.betApiProvider = betApiProvider;
    this.espnBetDependenciesProvider = espnBetDependenciesProvider;
  }

  @Override
  public ConfigRepository<BetResponse> get() {
    // Nothing is cached here. Repeated get() calls resolve the API first and the dependencies
    // second, then invoke the module method again each time.
    return providesEspnBetConfigRepository(module, betApiProvider.get(), espnBetDependenciesProvider.get());
  }

  public static FantasyServiceModule_ProvidesEspnBetConfigRepositoryFactory create(
      FantasyServiceModule module, Provider<BetConfigApi> betApiProvider,
      Provider<EspnBetDependencies> espnBetDependenciesProvider) {
    return new FantasyServiceModule_ProvidesEspnBetConfigRepositoryFactory(module, betApiProvider, espnBetDependenciesProvider);
  }

  /**
   * Takes already-resolved values rather than providers, so it can be called directly with a ready
   * BetConfigApi and EspnBetDependencies.
   */
  public static ConfigRepository<BetResponse> providesEspnBetConfigRepository(FantasyServiceModule instance,
      BetConfigApi betApi, EspnBetDependencies espnBetDependencies) {
    ConfigRepository<BetResponse> repository = instance.providesEspnBetConfigRepository(betApi, espnBetDependencies);
    // A null from the module raises NullPointerException here instead of reaching the caller.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
