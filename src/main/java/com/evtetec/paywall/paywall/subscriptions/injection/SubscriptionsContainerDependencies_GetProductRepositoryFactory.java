/*
 * Dagger factory that supplies the ProductRepository exposed by a
 * SubscriptionsContainerDependencies object. create wraps the dependency object; each get() runs
 * the static getProductRepository, which fetches the repository again and null-checks it before
 * returning it.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.evtetec.model.core.repository.ProductRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionsContainerDependencies_GetProductRepositoryFactory implements Factory<ProductRepository> {
  /**
   * Held for the factory's lifetime and consulted on every get(); the repository itself is never
   * stored here.
   */
  public final SubscriptionsContainerDependencies module;

  public SubscriptionsContainerDependencies_GetProductRepositoryFactory(
      SubscriptionsContainerDependencies module) {
    this.module = module;
  }

  @Override
  public ProductRepository get() {
    return getProductRepository(module);
  }

  /**
   * Accepts the dependency object as is; a null one fails only later, when get() calls into it.
   */
  public static SubscriptionsContainerDependencies_GetProductRepositoryFactory create(
      SubscriptionsContainerDependencies module) {
    return new SubscriptionsContainerDependencies_GetProductRepositoryFactory(module);
  }

  public static ProductRepository getProductRepository(SubscriptionsContainerDependencies instance) {
    // A null ProductRepository is rejected via Preconditions.checkNotNull with the non-@Nullable
    // message, so consumers never get null.
    return Preconditions.checkNotNull(instance.getProductRepository(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
