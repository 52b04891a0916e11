/*
 * Builds an IpLookupService from a RetrofitService, a StringHelper and a Courier, each pulled from
 * its provider at call time and passed in that order to module.provideIpLookupService. The result
 * is null-checked and returned.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.courier.Courier;
import com.evtetec.mvi.view.helper.app.StringHelper;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.IpLookupService;
import unnamed.Preconditions;
import unnamed.RetrofitService;

public final class FantasyServiceModule_ProvideIpLookupServiceFactory implements Factory<IpLookupService> {
  public final FantasyServiceModule module;

  public final Provider<RetrofitService> retrofitServiceProvider;

  public final Provider<StringHelper> stringHelperProvider;

  public final Provider<Courier> courierProvider;

  public FantasyServiceModule_ProvideIpLookupServiceFactory(FantasyServiceModule module,
      Provider<RetrofitService> retrofitServiceProvider,
      Provider<StringHelper> stringHelperProvider, Provider<Courier> courierProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.stringHelperProvider = stringHelperProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public IpLookupService get() {
    // Every get() repeats the three provider lookups and the module call, so whether two callers
    // see the same service depends on the providers and the module, not on this factory.
    IpLookupService provided = module.provideIpLookupService(retrofitServiceProvider.get(), stringHelperProvider.get(), courierProvider.get());
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
