/*
 * Dagger factory that forwards the PaywallRepository from a SubscriptionsContainerDependencies
 * object to whatever needs it injected. get() delegates to the static getPaywallRepository, which
 * reads the repository from the dependency object on each call and null-checks it.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.commerce.PaywallRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionsContainerDependencies_GetPaywallRepositoryFactory implements Factory<PaywallRepository> {
  /**
   * Dependency object queried on every get(); this class keeps no repository of its own.
   */
  public final SubscriptionsContainerDependencies module;

  public SubscriptionsContainerDependencies_GetPaywallRepositoryFactory(
      SubscriptionsContainerDependencies module) {
    this.module = module;
  }

  @Override
  public PaywallRepository get() {
    return getPaywallRepository(module);
  }

  public static SubscriptionsContainerDependencies_GetPaywallRepositoryFactory create(
      SubscriptionsContainerDependencies module) {
    return new SubscriptionsContainerDependencies_GetPaywallRepositoryFactory(module);
  }

  /**
   * Callable without a factory object when only the dependency object is at hand.
   */
  public static PaywallRepository getPaywallRepository(SubscriptionsContainerDependencies instance) {
    // The repository must be non-null; Preconditions.checkNotNull is given the Dagger message for a
    // null returned by a non-@Nullable method.
    return Preconditions.checkNotNull(instance.getPaywallRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
