/*
 * Builds the WebAppGateway from three inputs: a WebAppConfigService, the gateway dependencies and
 * HomeUrlPreferences. get() resolves the three providers and passes the values to the static
 * provideWebAppGateway, which calls WebAppGatewayModule.provideWebAppGateway and rejects a null
 * result.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.webapp.core.WebAppGateway;
import com.evtetec.webapp.core.preferences.HomeUrlPreferences;
import com.evtetec.webapp.service.config.WebAppConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppGatewayModule_ProvideWebAppGatewayFactory implements Factory<WebAppGateway> {
  private final WebAppGatewayModule module;

  private final Provider<WebAppConfigService> webAppConfigServiceProvider;

  private final Provider<WebAppGatewayDependencies> dependenciesProvider;

  /**
   * Queried only inside get() and never at construction, so the preferences binding is resolved
   * each time a gateway is built.
   */
  private final Provider<HomeUrlPreferences> homeUrlPreferencesProvider;

  private WebAppGatewayModule_ProvideWebAppGatewayFactory(WebAppGatewayModule module,
      Provider<WebAppConfigService> webAppConfigServiceProvider,
      Provider<WebAppGatewayDependencies> dependenciesProvider,
      Provider<HomeUrlPreferences> homeUrlPreferencesProvider) {
    this.module = module;
    this.webAppConfigServiceProvider = webAppConfigServiceProvider;
    this.dependenciesProvider = dependenciesProvider;
    this.homeUrlPreferencesProvider = homeUrlPreferencesProvider;
  }

  @Override
  public WebAppGateway get() {
    // Arguments are evaluated left to right: config service, then dependencies, then preferences.
    // An exception from an earlier provider stops the later ones from running and keeps the module
    // method from being called.
    return provideWebAppGateway(module, webAppConfigServiceProvider.get(), dependenciesProvider.get(), homeUrlPreferencesProvider.get());
  }

  public static WebAppGatewayModule_ProvideWebAppGatewayFactory create(WebAppGatewayModule module,
      Provider<WebAppConfigService> webAppConfigServiceProvider,
      Provider<WebAppGatewayDependencies> dependenciesProvider,
      Provider<HomeUrlPreferences> homeUrlPreferencesProvider) {
    return new WebAppGatewayModule_ProvideWebAppGatewayFactory(module, webAppConfigServiceProvider, dependenciesProvider, homeUrlPreferencesProvider);
  }

  /**
   * Lets a caller that already holds the three values build a gateway without going through
   * providers. It applies the same null rule as get().
   */
  public static WebAppGateway provideWebAppGateway(WebAppGatewayModule instance,
      WebAppConfigService webAppConfigService, WebAppGatewayDependencies dependencies,
      HomeUrlPreferences homeUrlPreferences) {
    WebAppGateway webAppGateway = instance.provideWebAppGateway(webAppConfigService, dependencies, homeUrlPreferences);
    // The result passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(webAppGateway);
    return webAppGateway;
  }
}
