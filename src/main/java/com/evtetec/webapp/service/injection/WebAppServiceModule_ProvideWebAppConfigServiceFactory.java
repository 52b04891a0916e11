/*
 * Dagger factory for WebAppConfigService. Unlike the other factories in this module, it needs no
 * service dependencies: its only input is the ConfigRepository for WebAppConfig, which it passes
 * to WebAppServiceModule.provideWebAppConfigService, and it rejects a null result.
 */
package com.evtetec.webapp.service.injection;

import com.evtetec.libconfigservice.repository.ConfigRepository;
import com.evtetec.webapp.service.api.config.model.WebAppConfig;
import com.evtetec.webapp.service.config.WebAppConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppServiceModule_ProvideWebAppConfigServiceFactory implements Factory<WebAppConfigService> {
  private final Provider<ConfigRepository<WebAppConfig>> configRepositoryProvider;

  private final WebAppServiceModule webAppServiceModule;

  private WebAppServiceModule_ProvideWebAppConfigServiceFactory(
      WebAppServiceModule webAppServiceModule,
      Provider<ConfigRepository<WebAppConfig>> configRepositoryProvider) {
    this.webAppServiceModule = webAppServiceModule;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public WebAppConfigService get() {
    // The repository provider is asked on every get, so each service built here receives whatever
    // repository that provider returns at that moment.
    return provideWebAppConfigService(webAppServiceModule, configRepositoryProvider.get());
  }

  public static WebAppServiceModule_ProvideWebAppConfigServiceFactory create(
      WebAppServiceModule webAppServiceModule,
      Provider<ConfigRepository<WebAppConfig>> configRepositoryProvider) {
    return new WebAppServiceModule_ProvideWebAppConfigServiceFactory(webAppServiceModule, configRepositoryProvider);
  }

  /**
   * Throws NullPointerException when the module returns null.
   */
  public static WebAppConfigService provideWebAppConfigService(WebAppServiceModule instance,
      ConfigRepository<WebAppConfig> configRepository) {
    WebAppConfigService service = instance.provideWebAppConfigService(configRepository);
    // Verify the provided value before returning it.
    Preconditions.checkNotNullFromProvides(service);
    return service;
  }
}
