/*
 * Supplies a WebAppConfigPreferenceRepository to Dagger. Each get() resolves
 * WebAppServiceDependencies from the provider and passes them to
 * WebAppServiceModule.provideWebAppConfigPreferenceRepository. The factory keeps no result of its
 * own, so every get() call runs the module method again.
 */
package com.evtetec.webapp.service.injection;

import com.evtetec.webapp.service.config.WebAppConfigPreferenceRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WebAppServiceModule_ProvideWebAppConfigPreferenceRepositoryFactory implements
    Factory<WebAppConfigPreferenceRepository> {
  private final WebAppServiceModule module;

  /**
   * Kept as a provider and read only inside get(), so the dependencies are obtained at request
   * time rather than when the factory is built.
   */
  private final Provider<WebAppServiceDependencies> dependenciesProvider;

  public WebAppServiceModule_ProvideWebAppConfigPreferenceRepositoryFactory(
      WebAppServiceModule module,
      Provider<WebAppServiceDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public WebAppConfigPreferenceRepository get() {
    // The provider is queried on every call, and its result is not stored in this factory.
    return provideWebAppConfigPreferenceRepository(module, dependenciesProvider.get());
  }

  /**
   * Static factory that only forwards both arguments to the constructor; nothing is resolved yet.
   */
  public static WebAppServiceModule_ProvideWebAppConfigPreferenceRepositoryFactory create(
      WebAppServiceModule module,
      Provider<WebAppServiceDependencies> dependenciesProvider) {
    return new WebAppServiceModule_ProvideWebAppConfigPreferenceRepositoryFactory(module, dependenciesProvider);
  }

  /**
   * Static so the module method can be called with dependencies that are already resolved, without
   * building a factory or provider.
   */
  public static WebAppConfigPreferenceRepository provideWebAppConfigPreferenceRepository(
      WebAppServiceModule instance, WebAppServiceDependencies dependencies) {
    // The module's return value is checked for null (Preconditions.checkNotNullFromProvides) before reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideWebAppConfigPreferenceRepository(dependencies));
  }
}
