/*
 * Hands out the module's SubscriptionsSideEffectFactory, needing no inputs beyond the module
 * itself. Each get calls the static provider method, which asks the module and rejects a null
 * result.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionsViewModelModule_ProvideSideEffectFactoryFactory implements Factory<SubscriptionsSideEffectFactory> {
  private final SubscriptionsViewModelModule module;

  private SubscriptionsViewModelModule_ProvideSideEffectFactoryFactory(
      SubscriptionsViewModelModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionsSideEffectFactory get() {
    // Calls the module anew each time, so sharing one instance depends on the module or an outer
    // scope.
    return provideSideEffectFactory(module);
  }

  public static SubscriptionsViewModelModule_ProvideSideEffectFactoryFactory create(
      SubscriptionsViewModelModule module) {
    return new SubscriptionsViewModelModule_ProvideSideEffectFactoryFactory(module);
  }

  public static SubscriptionsSideEffectFactory provideSideEffectFactory(
      SubscriptionsViewModelModule module) {
    SubscriptionsSideEffectFactory factory = module.provideSideEffectFactory();
    // Fails fast when the module yields null.
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
