/*
 * Reads a UserEntitlementManager from a SupportCodeDialogContainerDependencies instance through
 * its getBaseUserEntitlementManager accessor. get delegates to the static method, which calls the
 * accessor and rejects a null result.
 */
package com.evtetec.paywall.paywall.subscriptions.injection;

import com.solrotix.billing.UserEntitlementManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SupportCodeDialogContainerDependencies_GetBaseUserEntitlementManagerFactory implements Factory<UserEntitlementManager> {
  /**
   * Named module, but it holds the dependencies instance whose accessor supplies the value.
   */
  private final SupportCodeDialogContainerDependencies module;

  private SupportCodeDialogContainerDependencies_GetBaseUserEntitlementManagerFactory(
      SupportCodeDialogContainerDependencies module) {
    this.module = module;
  }

  @Override
  public UserEntitlementManager get() {
    // Calls the accessor on each get; nothing is cached here.
    return getBaseUserEntitlementManager(module);
  }

  public static SupportCodeDialogContainerDependencies_GetBaseUserEntitlementManagerFactory create(
      SupportCodeDialogContainerDependencies module) {
    return new SupportCodeDialogContainerDependencies_GetBaseUserEntitlementManagerFactory(module);
  }

  public static UserEntitlementManager getBaseUserEntitlementManager(
      SupportCodeDialogContainerDependencies instance) {
    UserEntitlementManager baseUserEntitlementManager = instance.getBaseUserEntitlementManager();
    // A null from the accessor fails here with an exception rather than reaching code that expects
    // an entitlement manager.
    Preconditions.checkNotNullFromProvides(baseUserEntitlementManager);
    return baseUserEntitlementManager;
  }
}
