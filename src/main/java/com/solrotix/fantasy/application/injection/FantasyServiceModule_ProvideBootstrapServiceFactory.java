/*
 * Assembles a BootstrapService from a BootstrapRepository, a RetrofitService, a StringHelper and a
 * Courier. Each is fetched from its provider and passed to module.provideBootstrapService, and the
 * result is null-checked before it is returned.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.courier.Courier;
import com.evtetec.mvi.view.helper.app.StringHelper;

import javax.inject.Provider;

import unnamed.BootstrapRepository;
import unnamed.BootstrapService;
import unnamed.Factory;
import unnamed.Preconditions;
import unnamed.RetrofitService;

public final class FantasyServiceModule_ProvideBootstrapServiceFactory implements Factory<BootstrapService> {
  public final FantasyServiceModule module;

  /**
   * The four providers are held unresolved and asked for values only inside get(), so building
   * this factory does not build its dependencies.
   */
  public final Provider<BootstrapRepository> repositoryProvider;

  public final Provider<RetrofitService> retrofitServiceProvider;

  public final Provider<StringHelper> stringHelperProvider;

  public final Provider<Courier> courierProvider;

  public FantasyServiceModule_ProvideBootstrapServiceFactory(FantasyServiceModule module,
      Provider<BootstrapRepository> repositoryProvider,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<StringHelper> stringHelperProvider, Provider<Courier> courierProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public BootstrapService get() {
    // Arguments are evaluated left to right, so the repository is obtained before the Retrofit
    // service, string helper and courier. Each get() repeats all four lookups.
    BootstrapService provided = module.provideBootstrapService(repositoryProvider.get(), retrofitServiceProvider.get(), stringHelperProvider.get(), courierProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
