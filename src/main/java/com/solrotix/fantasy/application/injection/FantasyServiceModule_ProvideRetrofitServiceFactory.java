/*
 * Creates a RetrofitService from a ConfigurationService and StandardQueryParameters. Both are
 * taken from providers when get() runs and passed to module.provideRetrofitService, and the
 * returned service is checked against null before it goes back to the caller.
 */
package com.solrotix.fantasy.application.injection;

import javax.inject.Provider;

import unnamed.ConfigurationService;
import unnamed.Factory;
import unnamed.Preconditions;
import unnamed.RetrofitService;
import unnamed.StandardQueryParameters;

public final class FantasyServiceModule_ProvideRetrofitServiceFactory implements Factory<RetrofitService> {
  public final FantasyServiceModule module;

  public final Provider<ConfigurationService> configurationServiceProvider;

  public final Provider<StandardQueryParameters> standardQueryParametersProvider;

  public FantasyServiceModule_ProvideRetrofitServiceFactory(FantasyServiceModule module,
      Provider<ConfigurationService> configurationServiceProvider,
      Provider<StandardQueryParameters> standardQueryParametersProvider) {
    this.module = module;
    this.configurationServiceProvider = configurationServiceProvider;
    this.standardQueryParametersProvider = standardQueryParametersProvider;
  }

  @Override
  public RetrofitService get() {
    // The configuration service is requested before the query parameters. Each get() resolves both
    // again and calls the module anew, because this factory keeps no built service.
    RetrofitService provided = module.provideRetrofitService(configurationServiceProvider.get(), standardQueryParametersProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
