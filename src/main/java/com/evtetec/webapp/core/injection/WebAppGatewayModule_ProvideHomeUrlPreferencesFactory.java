/*
 * Supplies HomeUrlPreferences by handing a WebAppGatewayDependencies instance to
 * WebAppGatewayModule.provideHomeUrlPreferences. get() fetches the dependencies from the stored
 * provider and delegates to the static helper, which calls the module and rejects a null result.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.webapp.core.preferences.HomeUrlPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppGatewayModule_ProvideHomeUrlPreferencesFactory implements Factory<HomeUrlPreferences> {
  private final WebAppGatewayModule module;

  private final Provider<WebAppGatewayDependencies> dependenciesProvider;

  private WebAppGatewayModule_ProvideHomeUrlPreferencesFactory(WebAppGatewayModule module,
      Provider<WebAppGatewayDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public HomeUrlPreferences get() {
    // Nothing is cached here: every get() asks the provider for dependencies and calls the module
    // again.
    return provideHomeUrlPreferences(module, dependenciesProvider.get());
  }

  public static WebAppGatewayModule_ProvideHomeUrlPreferencesFactory create(WebAppGatewayModule module,
      Provider<WebAppGatewayDependencies> dependenciesProvider) {
    return new WebAppGatewayModule_ProvideHomeUrlPreferencesFactory(module, dependenciesProvider);
  }

  public static HomeUrlPreferences provideHomeUrlPreferences(WebAppGatewayModule instance,
      WebAppGatewayDependencies dependencies) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so
    // callers never receive a null preferences object.
    HomeUrlPreferences homeUrlPreferences = instance.provideHomeUrlPreferences(dependencies);
    // Checked with Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(homeUrlPreferences);
    return homeUrlPreferences;
  }
}
