/*
 * Builds a SubscriptionsResultFactory by taking the container dependencies from their provider and
 * passing them to the module's provideResultFactory. The static method holds the actual call and
 * its null check, and get simply supplies a freshly fetched dependencies value to it.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsResultFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SubscriptionsViewModelModule_ProvideResultFactoryFactory implements Factory<SubscriptionsResultFactory> {
  private final SubscriptionsViewModelModule module;

  private final Provider<SubscriptionsContainerDependencies> dependenciesProvider;

  private SubscriptionsViewModelModule_ProvideResultFactoryFactory(SubscriptionsViewModelModule module,
      Provider<SubscriptionsContainerDependencies> dependenciesProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
  }

  @Override
  public SubscriptionsResultFactory get() {
    // The dependencies provider is queried on each call; nothing is cached in this class.
    return provideResultFactory(module, dependenciesProvider.get());
  }

  public static SubscriptionsViewModelModule_ProvideResultFactoryFactory create(
      SubscriptionsViewModelModule module,
      Provider<SubscriptionsContainerDependencies> dependenciesProvider) {
    return new SubscriptionsViewModelModule_ProvideResultFactoryFactory(module, dependenciesProvider);
  }

  public static SubscriptionsResultFactory provideResultFactory(SubscriptionsViewModelModule module,
      SubscriptionsContainerDependencies dependencies) {
    SubscriptionsResultFactory factory = module.provideResultFactory(dependencies);
    // A null from the module fails here with an exception rather than being handed on to the view
    // model wiring.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
