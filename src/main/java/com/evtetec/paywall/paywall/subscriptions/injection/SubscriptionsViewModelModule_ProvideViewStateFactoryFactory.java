/*
 * Hands out the module's SubscriptionsViewStateFactory with no inputs other than the module. get
 * delegates to the static provider method, which asks the module and rejects a null result.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsViewStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionsViewModelModule_ProvideViewStateFactoryFactory implements Factory<SubscriptionsViewStateFactory> {
  private final SubscriptionsViewModelModule module;

  private SubscriptionsViewModelModule_ProvideViewStateFactoryFactory(
      SubscriptionsViewModelModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionsViewStateFactory get() {
    // Each call reaches the module again; no instance is held here.
    return provideViewStateFactory(module);
  }

  public static SubscriptionsViewModelModule_ProvideViewStateFactoryFactory create(
      SubscriptionsViewModelModule module) {
    return new SubscriptionsViewModelModule_ProvideViewStateFactoryFactory(module);
  }

  public static SubscriptionsViewStateFactory provideViewStateFactory(
      SubscriptionsViewModelModule module) {
    SubscriptionsViewStateFactory factory = module.provideViewStateFactory();
    // A null from the module stops injection with an exception at this point.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
