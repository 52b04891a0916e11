/*
 * Dagger factory that builds a WebAppApi by handing the dependencies from dependenciesProvider to
 * WebAppServiceModule.provideWebAppApi and rejecting a null result. The instance get and the
 * static helper share one path, so components can build the API with or without a factory object.
 */
package com.evtetec.webapp.service.injection;

import com.evtetec.webapp.service.api.WebAppApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppServiceModule_ProvideWebAppApiFactory implements Factory<WebAppApi> {
  private final Provider<WebAppServiceDependencies> dependenciesProvider;

  private final WebAppServiceModule webAppServiceModule;

  private WebAppServiceModule_ProvideWebAppApiFactory(WebAppServiceModule webAppServiceModule,
      Provider<WebAppServiceDependencies> dependenciesProvider) {
    this.webAppServiceModule = webAppServiceModule;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public WebAppApi get() {
    // Nothing is cached here: each call fetches the dependencies again and asks the module for a
    // new API.
    return provideWebAppApi(webAppServiceModule, dependenciesProvider.get());
  }

  public static WebAppServiceModule_ProvideWebAppApiFactory create(
      WebAppServiceModule webAppServiceModule,
      Provider<WebAppServiceDependencies> dependenciesProvider) {
    return new WebAppServiceModule_ProvideWebAppApiFactory(webAppServiceModule, dependenciesProvider);
  }

  /**
   * Throws NullPointerException if the module method returns null, so a null API never reaches
   * callers.
   */
  public static WebAppApi provideWebAppApi(WebAppServiceModule instance,
      WebAppServiceDependencies dependencies) {
    WebAppApi api = instance.provideWebAppApi(dependencies);
    // Verify the provided value before returning it.
    Preconditions.checkNotNullFromProvides(api);
    return api;
  }
}
