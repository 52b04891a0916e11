/*
 * Builds a PurchaseRepository2 on top of a UserEntitlementManager that is resolved per request,
 * delegating to FantasyCommonModule.
 */
package com.solrotix.fantasy.application.injection;

import com.solrotix.billing.UserEntitlementManager;
import com.solrotix.fantasy.articles.PurchaseRepository2;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.Factory;

public final class FantasyCommonModule_ProvideDssRepositoryFactory implements Factory<PurchaseRepository2> {
  private final FantasyCommonModule module;

  /**
   * Supplies the UserEntitlementManager; the field name says base, but the Provider can return any
   * UserEntitlementManager the graph binds.
   */
  private final Provider<UserEntitlementManager> baseUserEntitlementManagerProvider;

  private FantasyCommonModule_ProvideDssRepositoryFactory(FantasyCommonModule module,
      Provider<UserEntitlementManager> baseUserEntitlementManagerProvider) {
    this.module = module;
    this.baseUserEntitlementManagerProvider = baseUserEntitlementManagerProvider;
  }

  @Override
  public PurchaseRepository2 get() {
    // The entitlement manager is obtained first, so any failure while building it surfaces here
    // before the repository is created.
    return provideDssRepository(module, baseUserEntitlementManagerProvider.get());
  }

  public static FantasyCommonModule_ProvideDssRepositoryFactory create(FantasyCommonModule module,
      Provider<UserEntitlementManager> baseUserEntitlementManagerProvider) {
    return new FantasyCommonModule_ProvideDssRepositoryFactory(module, baseUserEntitlementManagerProvider);
  }

  /**
   * The module builds the repository around the given entitlement manager, and the result is
   * checked through Preconditions.checkNotNullFromProvides before return.
   */
  public static PurchaseRepository2 provideDssRepository(FantasyCommonModule instance,
      UserEntitlementManager baseUserEntitlementManager) {
    PurchaseRepository2 repository = instance.provideDssRepository(baseUserEntitlementManager);
    Preconditions.checkNotNullFromProvides(repository);
    return repository;
  }
}
