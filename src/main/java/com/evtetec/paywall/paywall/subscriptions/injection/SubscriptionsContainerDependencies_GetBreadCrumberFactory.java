/*
 * Dagger factory that exposes the BreadCrumber held by a SubscriptionsContainerDependencies
 * object. get() forwards to the static getBreadCrumber, which asks the dependency object for its
 * BreadCrumber on every call and passes the result through the null check.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.mvi.viewmodel.BreadCrumber;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionsContainerDependencies_GetBreadCrumberFactory implements Factory<BreadCrumber> {
  /**
   * Source of the BreadCrumber; stored as given, with no check at construction.
   */
  public final SubscriptionsContainerDependencies module;

  public SubscriptionsContainerDependencies_GetBreadCrumberFactory(
      SubscriptionsContainerDependencies module) {
    this.module = module;
  }

  @Override
  public BreadCrumber get() {
    return getBreadCrumber(module);
  }

  /**
   * A null module is not caught here; it fails only when get() calls through it.
   */
  public static SubscriptionsContainerDependencies_GetBreadCrumberFactory create(
      SubscriptionsContainerDependencies module) {
    return new SubscriptionsContainerDependencies_GetBreadCrumberFactory(module);
  }

  public static BreadCrumber getBreadCrumber(SubscriptionsContainerDependencies instance) {
    // A null BreadCrumber from the dependency is rejected through Preconditions.checkNotNull with
    // the non-@Nullable message instead of being injected.
    return Preconditions.checkNotNull(instance.getBreadCrumber(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
