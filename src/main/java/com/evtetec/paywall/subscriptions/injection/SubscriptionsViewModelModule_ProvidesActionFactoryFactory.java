/*
 * Yields the SubscriptionsActionFactory from SubscriptionsViewModelModule.providesActionFactory,
 * needing only the module; get() forwards to the static providesActionFactory.
 */
package com.evtetec.paywall.subscriptions.injection;

import com.evtetec.paywall.subscriptions.viewmodel.SubscriptionsActionFactory;

import unnamed.be6;
import unnamed.yd6;

public final class SubscriptionsViewModelModule_ProvidesActionFactoryFactory implements yd6<SubscriptionsActionFactory> {
  public final SubscriptionsViewModelModule module;

  public SubscriptionsViewModelModule_ProvidesActionFactoryFactory(SubscriptionsViewModelModule module) {
    this.module = module;
  }

  public static SubscriptionsViewModelModule_ProvidesActionFactoryFactory create(SubscriptionsViewModelModule module) {
    return new SubscriptionsViewModelModule_ProvidesActionFactoryFactory(module);
  }

  /**
   * The single module call has no inputs; its result goes to be6.c with the null-return message
   * and is then returned.
   */
  public static SubscriptionsActionFactory providesActionFactory(SubscriptionsViewModelModule module) {
    SubscriptionsActionFactory factory = module.providesActionFactory();
    be6.c(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }

  /**
   * This class holds no provider fields, so get() never triggers other lookups.
   */
  @Override
  public SubscriptionsActionFactory get() {
    return providesActionFactory(module);
  }
}
