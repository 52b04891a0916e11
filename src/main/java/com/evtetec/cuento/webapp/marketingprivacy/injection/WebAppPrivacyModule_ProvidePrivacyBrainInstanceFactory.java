/*
 * Builds the PrivacyBrain itself from WebAppPrivacyDependencies, which come from a provider, by
 * calling WebAppPrivacyModule.providePrivacyBrainInstance. With a private constructor, create is
 * the entry point. get() resolves the dependencies and passes them to the static
 * providePrivacyBrainInstance, which yields the PrivacyBrain type that the other privacy factories
 * request through their providers.
 */
package com.evtetec.cuento.webapp.marketingprivacy.injection;

import com.evtetec.cuento.webapp.marketingprivacy.PrivacyBrain;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class WebAppPrivacyModule_ProvidePrivacyBrainInstanceFactory implements Factory<PrivacyBrain> {
  private final WebAppPrivacyModule module;

  private final Provider<WebAppPrivacyDependencies> dependenciesProvider;

  private WebAppPrivacyModule_ProvidePrivacyBrainInstanceFactory(WebAppPrivacyModule module,
      Provider<WebAppPrivacyDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public PrivacyBrain get() {
    // Each call resolves the dependencies again and asks the module for a brain; this class caches
    // nothing.
    return providePrivacyBrainInstance(module, dependenciesProvider.get());
  }

  public static WebAppPrivacyModule_ProvidePrivacyBrainInstanceFactory create(
      WebAppPrivacyModule module, Provider<WebAppPrivacyDependencies> dependenciesProvider) {
    return new WebAppPrivacyModule_ProvidePrivacyBrainInstanceFactory(module, dependenciesProvider);
  }

  public static PrivacyBrain providePrivacyBrainInstance(WebAppPrivacyModule module,
      WebAppPrivacyDependencies dependencies) {
    PrivacyBrain brain = module.providePrivacyBrainInstance(dependencies);
    // The brain passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(brain);
    return brain;
  }
}
