/*
 * Hands out the SubscriptionsSideEffectFactory made by
 * SubscriptionsViewModelModule.provideSideEffectFactory, which takes no arguments. get() and the
 * static method both end in that one module call.
 */
package com.evtetec.paywall.subscriptions.injection;

import com.evtetec.paywall.subscriptions.viewmodel.SubscriptionsSideEffectFactory;

import unnamed.be6;
import unnamed.yd6;

public final class SubscriptionsViewModelModule_ProvideSideEffectFactoryFactory implements yd6<SubscriptionsSideEffectFactory> {
  public final SubscriptionsViewModelModule module;

  public SubscriptionsViewModelModule_ProvideSideEffectFactoryFactory(SubscriptionsViewModelModule module) {
    this.module = module;
  }

  public static SubscriptionsViewModelModule_ProvideSideEffectFactoryFactory create(SubscriptionsViewModelModule module) {
    return new SubscriptionsViewModelModule_ProvideSideEffectFactoryFactory(module);
  }

  public static SubscriptionsSideEffectFactory provideSideEffectFactory(SubscriptionsViewModelModule module) {
    SubscriptionsSideEffectFactory factory = module.provideSideEffectFactory();
    be6.c(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }

  /**
   * Calls the module on every request; any sharing of instances is up to the module.
   */
  @Override
  public SubscriptionsSideEffectFactory get() {
    return provideSideEffectFactory(module);
  }
}
