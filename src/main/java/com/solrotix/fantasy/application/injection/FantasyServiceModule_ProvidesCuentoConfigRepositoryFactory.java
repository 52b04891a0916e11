/*
 * Builds the ConfigRepository of CuentoConfigResponse by resolving a preference handler, a
 * CuentoConfigApi and a StringHelper from their providers and handing them, with the stored
 * module, to the module's providesCuentoConfigRepository. The factory is made through create. Each
 * get() resolves all three providers again and delegates to the static
 * providesCuentoConfigRepository, which rejects a null result before returning it. No repository
 * is cached in this class.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.helper.app.StringHelper;
import com.evtetec.libconfigservice.preference.ConfigPreferenceHandler;
import com.evtetec.libconfigservice.repository.ConfigRepository;
import com.melrolio.fantasyservice.cuentoconfig.CuentoConfigApi;
import com.melrolio.fantasyservice.cuentoconfig.model.CuentoConfigResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyServiceModule_ProvidesCuentoConfigRepositoryFactory implements Factory<ConfigRepository<CuentoConfigResponse>> {
  private final FantasyServiceModule module;

  private final Provider<ConfigPreferenceHandler<CuentoConfigResponse>> preferenceHandlerProvider;

  private final Provider<CuentoConfigApi> cuentoConfigApiProvider;

  private final Provider<StringHelper> stringHelperProvider;

  private FantasyServiceModule_ProvidesCuentoConfigRepositoryFactory(FantasyServiceModule module,
      Provider<ConfigPreferenceHandler<CuentoConfigResponse>> preferenceHandlerProvider,
      Provider<CuentoConfigApi> cuentoConfigApiProvider,
      Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.preferenceHandlerProvider = preferenceHandlerProvider;
    this.cuentoConfigApiProvider = cuentoConfigApiProvider;
    this.stringHelperProvider = stringHelperProvider;
  }

  @Override
  public ConfigRepository<CuentoConfigResponse> get() {
    // Java evaluates arguments left to right, so the preference handler is resolved first, then
    // the API, then the string helper. If one provider throws, the later ones are not asked and
    // the module is never called.
    return providesCuentoConfigRepository(module, preferenceHandlerProvider.get(), cuentoConfigApiProvider.get(), stringHelperProvider.get());
  }

  public static FantasyServiceModule_ProvidesCuentoConfigRepositoryFactory create(
      FantasyServiceModule module,
      Provider<ConfigPreferenceHandler<CuentoConfigResponse>> preferenceHandlerProvider,
      Provider<CuentoConfigApi> cuentoConfigApiProvider,
      Provider<StringHelper> stringHelperProvider) {
    return new FantasyServiceModule_ProvidesCuentoConfigRepositoryFactory(module, preferenceHandlerProvider, cuentoConfigApiProvider, stringHelperProvider);
  }

  /**
   * Static, so a caller that already holds resolved dependencies can build the repository without
   * a factory instance; get() goes through the same path.
   */
  public static ConfigRepository<CuentoConfigResponse> providesCuentoConfigRepository(
      FantasyServiceModule instance, ConfigPreferenceHandler<CuentoConfigResponse> preferenceHandler,
      CuentoConfigApi cuentoConfigApi, StringHelper stringHelper) {
    ConfigRepository<CuentoConfigResponse> repository = instance.providesCuentoConfigRepository(preferenceHandler, cuentoConfigApi, stringHelper);
    // Throws NullPointerException when the module returned null, so neither get() nor this method
    // ever hands back a null repository.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
