/*
 * Builds the LocationRepository for IP lookups by passing a ConfigurationClient, a base URL string
 * and a Courier to FantasyCommonModule.provideIpLookupService. The String arrives through its own
 * provider; in this package, FantasyCommonModule_ProvideIpLookupUrlBaseFactory is a
 * Factory<String> that produces such a base. get() resolves all three providers and delegates to
 * the static method, which rejects a null repository.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.courier.Courier;
import com.melrolio.fantasyservice.configuration.ConfigurationClient;
import com.melrolio.fantasyservice.location.LocationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyCommonModule_ProvideIpLookupServiceFactory implements Factory<LocationRepository> {
  private final FantasyCommonModule module;

  /**
   * Despite its name, this provider yields a ConfigurationClient, and that client is the module
   * method's first argument.
   */
  private final Provider<ConfigurationClient> retrofitServiceProvider;

  private final Provider<String> ipLookupUrlBaseProvider;

  private final Provider<Courier> courierProvider;

  private FantasyCommonModule_ProvideIpLookupServiceFactory(FantasyCommonModule module,
      Provider<ConfigurationClient> retrofitServiceProvider,
      Provider<String> ipLookupUrlBaseProvider, Provider<Courier> courierProvider) {
    this.module = module;
    this.retrofitServiceProvider = retrofitServiceProvider;
    this.ipLookupUrlBaseProvider = ipLookupUrlBaseProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public LocationRepository get() {
    // Providers resolve left to right: client, then URL base, then courier. A failure in one
    // leaves the later ones uncalled and the module method unrun.
    return provideIpLookupService(module, retrofitServiceProvider.get(), ipLookupUrlBaseProvider.get(), courierProvider.get());
  }

  public static FantasyCommonModule_ProvideIpLookupServiceFactory create(FantasyCommonModule module,
      Provider<ConfigurationClient> retrofitServiceProvider,
      Provider<String> ipLookupUrlBaseProvider, Provider<Courier> courierProvider) {
    return new FantasyCommonModule_ProvideIpLookupServiceFactory(module, retrofitServiceProvider, ipLookupUrlBaseProvider, courierProvider);
  }

  public static LocationRepository provideIpLookupService(FantasyCommonModule instance,
      ConfigurationClient retrofitService, String ipLookupUrlBase, Courier courier) {
    LocationRepository repository = instance.provideIpLookupService(retrofitService, ipLookupUrlBase, courier);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
