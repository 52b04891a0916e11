/*
 * Dagger factory for the WebAppConfig ConfigRepository. It is the widest factory in this module
 * and combines three inputs: the service dependencies, a ConfigPreferenceHandler for WebAppConfig
 * and a WebAppApi. Those last two are the types built by this module's handler and API factories.
 * All three values go to WebAppServiceModule.providesWebAppConfigRepository, and a null result is
 * rejected.
 */
package com.evtetec.webapp.service.injection;

import com.evtetec.libconfigservice.preference.ConfigPreferenceHandler;
import com.evtetec.libconfigservice.repository.ConfigRepository;
import com.evtetec.webapp.service.api.WebAppApi;
import com.evtetec.webapp.service.api.config.model.WebAppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppServiceModule_ProvidesWebAppConfigRepositoryFactory implements Factory<ConfigRepository<WebAppConfig>> {
  private final Provider<WebAppServiceDependencies> dependenciesProvider;

  private final WebAppServiceModule webAppServiceModule;

  /**
   * Supplies the same ConfigPreferenceHandler type that the module's preference-handler factory
   * builds.
   */
  private final Provider<ConfigPreferenceHandler<WebAppConfig>> webAppConfigPreferenceHandlerProvider;

  /**
   * Supplies the same WebAppApi type that the module's API factory builds.
   */
  private final Provider<WebAppApi> webAppApiProvider;

  private WebAppServiceModule_ProvidesWebAppConfigRepositoryFactory(
      WebAppServiceModule webAppServiceModule,
      Provider<WebAppServiceDependencies> dependenciesProvider,
      Provider<ConfigPreferenceHandler<WebAppConfig>> webAppConfigPreferenceHandlerProvider,
      Provider<WebAppApi> webAppApiProvider) {
    this.webAppServiceModule = webAppServiceModule;
    this.dependenciesProvider = dependenciesProvider;
    this.webAppConfigPreferenceHandlerProvider = webAppConfigPreferenceHandlerProvider;
    this.webAppApiProvider = webAppApiProvider;
  }

  @Override
  public ConfigRepository<WebAppConfig> get() {
    // Java evaluates arguments left to right, so each get resolves the dependencies, then the
    // handler, then the API, once apiece and in that order. Any of them failing stops the build
    // before the module is called.
    return providesWebAppConfigRepository(webAppServiceModule, dependenciesProvider.get(), webAppConfigPreferenceHandlerProvider.get(), webAppApiProvider.get());
  }

  public static WebAppServiceModule_ProvidesWebAppConfigRepositoryFactory create(
      WebAppServiceModule webAppServiceModule,
      Provider<WebAppServiceDependencies> dependenciesProvider,
      Provider<ConfigPreferenceHandler<WebAppConfig>> webAppConfigPreferenceHandlerProvider,
      Provider<WebAppApi> webAppApiProvider) {
    // The provider arguments must come in the constructor's order: dependencies, preference
    // handler, API.
    return new WebAppServiceModule_ProvidesWebAppConfigRepositoryFactory(webAppServiceModule, dependenciesProvider, webAppConfigPreferenceHandlerProvider, webAppApiProvider);
  }

  /**
   * Usable without a factory instance when all three values are already at hand; throws
   * NullPointerException if the module returns null.
   */
  public static ConfigRepository<WebAppConfig> providesWebAppConfigRepository(
      WebAppServiceModule instance, WebAppServiceDependencies dependencies,
      ConfigPreferenceHandler<WebAppConfig> webAppConfigPreferenceHandler, WebAppApi webAppApi) {
    ConfigRepository<WebAppConfig> repository = instance.providesWebAppConfigRepository(dependencies, webAppConfigPreferenceHandler, webAppApi);
    // Verify the provided value before returning it.
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
