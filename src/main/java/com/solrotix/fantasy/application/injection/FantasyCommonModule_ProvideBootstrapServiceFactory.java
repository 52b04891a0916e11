/*
 * Creates the BootstrapService binding by passing four resolved dependencies to
 * FantasyCommonModule.provideBootstrapService: a FantasyServiceSubcomponent, a RetrofitService, a
 * config base-URL String and a Courier. get() resolves the four providers in declaration order and
 * calls the static method, which rejects a null result from the module. Each get() resolves all
 * four again and calls the module afresh. Nothing is stored beyond the providers themselves.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.courier.Courier;
import com.melrolio.fantasyservice.bootstrap.BootstrapService;
import com.melrolio.fantasyservice.configuration.RetrofitService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FantasyCommonModule_ProvideBootstrapServiceFactory implements Factory<BootstrapService> {
  private final FantasyCommonModule module;

  private final Provider<FantasyServiceSubcomponent> subcomponentProvider;

  private final Provider<RetrofitService> retrofitServiceProvider;

  private final Provider<String> cincoConfigUrlBaseProvider;

  private final Provider<Courier> courierProvider;

  public FantasyCommonModule_ProvideBootstrapServiceFactory(FantasyCommonModule module,
      Provider<FantasyServiceSubcomponent> subcomponentProvider,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<String> cincoConfigUrlBaseProvider, Provider<Courier> courierProvider) {
    this.module = module;
    this.subcomponentProvider = subcomponentProvider;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.cincoConfigUrlBaseProvider = cincoConfigUrlBaseProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public BootstrapService get() {
    // Arguments are evaluated left to right, so the subcomponent is obtained first and the courier
    // last. If any provider fails, the later ones are never read and the module is never called.
    return provideBootstrapService(module, subcomponentProvider.get(), retrofitServiceProvider.get(), cincoConfigUrlBaseProvider.get(), courierProvider.get());
  }

  public static FantasyCommonModule_ProvideBootstrapServiceFactory create(
      FantasyCommonModule module, Provider<FantasyServiceSubcomponent> subcomponentProvider,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<String> cincoConfigUrlBaseProvider, Provider<Courier> courierProvider) {
    return new FantasyCommonModule_ProvideBootstrapServiceFactory(module, subcomponentProvider, retrofitServiceProvider, cincoConfigUrlBaseProvider, courierProvider);
  }

  public static BootstrapService provideBootstrapService(FantasyCommonModule instance,
      FantasyServiceSubcomponent subcomponent, RetrofitService retrofitService,
      String cincoConfigBaseUrl, Courier courier) {
    BootstrapService bootstrapService = instance.provideBootstrapService(subcomponent, retrofitService, cincoConfigBaseUrl, courier);
    // A null BootstrapService from the module throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(bootstrapService);
    return bootstrapService;
  }
}
