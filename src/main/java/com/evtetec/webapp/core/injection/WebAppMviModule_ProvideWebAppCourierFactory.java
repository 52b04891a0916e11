/*
 * Supplies a Courier to Dagger by calling WebAppMviModule.provideWebAppCourier with
 * WebAppCoreDependencies taken from a provider. Nothing is cached: each get() fetches the
 * dependencies and invokes the module method again, so two calls return whatever two module calls
 * return.
 */
package com.evtetec.webapp.core.injection;

import com.evtetec.courier.Courier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebAppMviModule_ProvideWebAppCourierFactory implements Factory<Courier> {
  private final WebAppMviModule module;

  /**
   * Read inside get(), not in the constructor, so dependencies are resolved only when a Courier is
   * requested.
   */
  private final Provider<WebAppCoreDependencies> dependenciesProvider;

  public WebAppMviModule_ProvideWebAppCourierFactory(WebAppMviModule module,
      Provider<WebAppCoreDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public Courier get() {
    return provideWebAppCourier(module, dependenciesProvider.get());
  }

  /**
   * Static entry that only forwards to the constructor; it does not call get().
   */
  public static WebAppMviModule_ProvideWebAppCourierFactory create(WebAppMviModule module,
      Provider<WebAppCoreDependencies> dependenciesProvider) {
    return new WebAppMviModule_ProvideWebAppCourierFactory(module, dependenciesProvider);
  }

  /**
   * Static so the module method can be invoked with already resolved dependencies, without a
   * factory instance or provider.
   */
  public static Courier provideWebAppCourier(WebAppMviModule instance,
      WebAppCoreDependencies dependencies) {
    // The module's result is checked for null (Preconditions.checkNotNullFromProvides) before it is returned to callers.
    return Preconditions.checkNotNullFromProvides(instance.provideWebAppCourier(dependencies));
  }
}
