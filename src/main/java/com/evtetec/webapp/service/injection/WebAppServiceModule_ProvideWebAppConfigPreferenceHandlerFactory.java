/*
 * Dagger factory that produces the ConfigPreferenceHandler for WebAppConfig by passing the
 * resolved WebAppServiceDependencies to the module's provideWebAppConfigPreferenceHandler. The
 * static create wires a module and a provider into a factory, and get and the static helper both
 * end in the same null-checked module call.
 */
package com.evtetec.webapp.service.injection;

import com.evtetec.libconfigservice.preference.ConfigPreferenceHandler;
import com.evtetec.webapp.service.api.config.model.WebAppConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppServiceModule_ProvideWebAppConfigPreferenceHandlerFactory implements Factory<ConfigPreferenceHandler<WebAppConfig>> {
  private final Provider<WebAppServiceDependencies> dependenciesProvider;

  private final WebAppServiceModule webAppServiceModule;

  private WebAppServiceModule_ProvideWebAppConfigPreferenceHandlerFactory(
      WebAppServiceModule webAppServiceModule,
      Provider<WebAppServiceDependencies> dependenciesProvider) {
    this.webAppServiceModule = webAppServiceModule;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public ConfigPreferenceHandler<WebAppConfig> get() {
    // Each get resolves the dependencies again and calls the module again, so any reuse of one
    // handler depends on the module or the provider.
    return provideWebAppConfigPreferenceHandler(webAppServiceModule, dependenciesProvider.get());
  }

  public static WebAppServiceModule_ProvideWebAppConfigPreferenceHandlerFactory create(
      WebAppServiceModule webAppServiceModule,
      Provider<WebAppServiceDependencies> dependenciesProvider) {
    return new WebAppServiceModule_ProvideWebAppConfigPreferenceHandlerFactory(webAppServiceModule, dependenciesProvider);
  }

  /**
   * A null handler from the module throws NullPointerException here instead of being returned.
   */
  public static ConfigPreferenceHandler<WebAppConfig> provideWebAppConfigPreferenceHandler(
      WebAppServiceModule instance, WebAppServiceDependencies dependencies) {
    ConfigPreferenceHandler<WebAppConfig> handler = instance.provideWebAppConfigPreferenceHandler(dependencies);
    // Verify the provided value before returning it.
    Preconditions.checkNotNullFromProvides(handler);
    return handler;
  }
}
