/*
 * Builds FantasyCountryCodeProvider instances for Dagger from two injected providers, a
 * LocationRepository and a FantasyGamesDebugSettingsRepository. Callers can get a factory from
 * create and call get, which resolves both providers again on each call. They can also call
 * newInstance with dependencies they have already resolved.
 */
package com.solrotix.fantasy.application.privacy;

import com.melrolio.fantasyservice.location.LocationRepository;
import com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FantasyCountryCodeProvider_Factory implements Factory<FantasyCountryCodeProvider> {
  private final Provider<LocationRepository> ipLookupServiceProvider;

  private final Provider<FantasyGamesDebugSettingsRepository> debugSettingsRepositoryProvider;

  /**
   * The constructor is private, so create is the only way to obtain a factory. The providers are
   * stored here and not resolved until get runs.
   */
  private FantasyCountryCodeProvider_Factory(
      Provider<LocationRepository> ipLookupServiceProvider,
      Provider<FantasyGamesDebugSettingsRepository> debugSettingsRepositoryProvider) {
    this.ipLookupServiceProvider = ipLookupServiceProvider;
    this.debugSettingsRepositoryProvider = debugSettingsRepositoryProvider;
  }

  @Override
  public FantasyCountryCodeProvider get() {
    // Nothing is cached here, so two calls to get return two distinct FantasyCountryCodeProvider
    // objects.
    return newInstance(ipLookupServiceProvider.get(), debugSettingsRepositoryProvider.get());
  }

  public static FantasyCountryCodeProvider_Factory create(
      Provider<LocationRepository> ipLookupServiceProvider,
      Provider<FantasyGamesDebugSettingsRepository> debugSettingsRepositoryProvider) {
    return new FantasyCountryCodeProvider_Factory(ipLookupServiceProvider, debugSettingsRepositoryProvider);
  }

  public static FantasyCountryCodeProvider newInstance(LocationRepository ipLookupService,
      FantasyGamesDebugSettingsRepository debugSettingsRepository) {
    return new FantasyCountryCodeProvider(ipLookupService, debugSettingsRepository);
  }
}
