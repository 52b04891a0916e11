/*
 * Returns the SubscriptionsViewStateFactory created by
 * SubscriptionsViewModelModule.providesViewStateFactory, which takes no arguments; get() is a thin
 * call into the static providesViewStateFactory.
 */
package com.evtetec.paywall.subscriptions.injection;

import com.evtetec.paywall.subscriptions.viewmodel.SubscriptionsViewStateFactory;

import unnamed.be6;
import unnamed.yd6;

public final class SubscriptionsViewModelModule_ProvidesViewStateFactoryFactory implements yd6<SubscriptionsViewStateFactory> {
  public final SubscriptionsViewModelModule module;

  public SubscriptionsViewModelModule_ProvidesViewStateFactoryFactory(SubscriptionsViewModelModule module) {
    this.module = module;
  }

  public static SubscriptionsViewModelModule_ProvidesViewStateFactoryFactory create(SubscriptionsViewModelModule module) {
    return new SubscriptionsViewModelModule_ProvidesViewStateFactoryFactory(module);
  }

  /**
   * Passes the module's factory to be6.c along with the null-return message, then returns that
   * same reference.
   */
  public static SubscriptionsViewStateFactory providesViewStateFactory(SubscriptionsViewModelModule module) {
    SubscriptionsViewStateFactory factory = module.providesViewStateFactory();
    be6.c(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }

  /**
   * Invokes the module on each call and holds no copy of an earlier result.
   */
  @Override
  public SubscriptionsViewStateFactory get() {
    return providesViewStateFactory(module);
  }
}
