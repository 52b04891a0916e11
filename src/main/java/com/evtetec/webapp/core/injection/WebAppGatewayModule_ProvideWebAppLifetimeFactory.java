/*
 * Supplies a WebAppLifetime derived from a WebAppGateway via
 * WebAppGatewayModule.provideWebAppLifetime. get() pulls the gateway from its provider and
 * forwards to the static helper, which calls the module and rejects a null result.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.webapp.core.WebAppGateway;
import com.evtetec.webapp.core.lifecycle.WebAppLifetime;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppGatewayModule_ProvideWebAppLifetimeFactory implements Factory<WebAppLifetime> {
  private final WebAppGatewayModule module;

  private final Provider<WebAppGateway> webAppGatewayProvider;

  private WebAppGatewayModule_ProvideWebAppLifetimeFactory(WebAppGatewayModule module,
      Provider<WebAppGateway> webAppGatewayProvider) {
    this.module = module;
    this.webAppGatewayProvider = webAppGatewayProvider;
  }

  @Override
  public WebAppLifetime get() {
    // Each call fetches a gateway and calls the module again. Whether the same gateway comes back
    // across calls depends on the provider passed to create().
    return provideWebAppLifetime(module, webAppGatewayProvider.get());
  }

  public static WebAppGatewayModule_ProvideWebAppLifetimeFactory create(WebAppGatewayModule module,
      Provider<WebAppGateway> webAppGatewayProvider) {
    return new WebAppGatewayModule_ProvideWebAppLifetimeFactory(module, webAppGatewayProvider);
  }

  /**
   * Usable directly with an existing gateway, bypassing the provider.
   */
  public static WebAppLifetime provideWebAppLifetime(WebAppGatewayModule instance,
      WebAppGateway webAppGateway) {
    WebAppLifetime webAppLifetime = instance.provideWebAppLifetime(webAppGateway);
    // Every lifetime passes through Preconditions.checkNotNullFromProvides first.
    Preconditions.checkNotNullFromProvides(webAppLifetime);
    return webAppLifetime;
  }
}
