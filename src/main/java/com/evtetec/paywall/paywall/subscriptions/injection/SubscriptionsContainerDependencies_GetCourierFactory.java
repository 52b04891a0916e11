/*
 * Dagger factory that hands out the Courier exposed by a SubscriptionsContainerDependencies
 * object. create stores the dependency object, and each get() goes through the static getCourier,
 * which fetches the Courier again and null-checks it.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.courier.Courier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionsContainerDependencies_GetCourierFactory implements Factory<Courier> {
  public final SubscriptionsContainerDependencies module;

  public SubscriptionsContainerDependencies_GetCourierFactory(
      SubscriptionsContainerDependencies module) {
    this.module = module;
  }

  /**
   * Nothing is cached, so whether callers share one Courier depends on what getCourier returns
   * each time.
   */
  @Override
  public Courier get() {
    return getCourier(module);
  }

  public static SubscriptionsContainerDependencies_GetCourierFactory create(
      SubscriptionsContainerDependencies module) {
    return new SubscriptionsContainerDependencies_GetCourierFactory(module);
  }

  public static Courier getCourier(SubscriptionsContainerDependencies instance) {
    // Null is not allowed here: Preconditions.checkNotNull carries the non-@Nullable @Provides
    // message for a missing Courier.
    return Preconditions.checkNotNull(instance.getCourier(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
