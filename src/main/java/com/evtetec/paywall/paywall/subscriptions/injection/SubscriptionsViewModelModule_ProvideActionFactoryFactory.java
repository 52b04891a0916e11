/*
 * Dagger factory that supplies a SubscriptionsActionFactory by asking the held
 * SubscriptionsViewModelModule for one. get() delegates to the static provideActionFactory, which
 * calls the module on each request and null-checks the result, so any reuse of a single action
 * factory is decided by the module.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.paywall.paywall.subscriptions.viewmodel.SubscriptionsActionFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionsViewModelModule_ProvideActionFactoryFactory implements Factory<SubscriptionsActionFactory> {
  /**
   * Module whose provideActionFactory runs once per get() call.
   */
  public final SubscriptionsViewModelModule module;

  public SubscriptionsViewModelModule_ProvideActionFactoryFactory(
      SubscriptionsViewModelModule module) {
    this.module = module;
  }

  @Override
  public SubscriptionsActionFactory get() {
    return provideActionFactory(module);
  }

  public static SubscriptionsViewModelModule_ProvideActionFactoryFactory create(
      SubscriptionsViewModelModule module) {
    return new SubscriptionsViewModelModule_ProvideActionFactoryFactory(module);
  }

  /**
   * Static so the provision can be made from a module alone, without creating this factory.
   */
  public static SubscriptionsActionFactory provideActionFactory(SubscriptionsViewModelModule instance) {
    // Preconditions.checkNotNull with the non-@Nullable message guards against the module returning
    // a null SubscriptionsActionFactory.
    return (SubscriptionsActionFactory) Preconditions.checkNotNull(instance.provideActionFactory(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
