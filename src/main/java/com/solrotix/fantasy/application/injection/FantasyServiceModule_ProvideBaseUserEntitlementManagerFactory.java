/*
 * Supplies a BaseUserEntitlementManager by calling module.provideBaseUserEntitlementManager afresh
 * on each get(). This class keeps no instance, so whether callers share one manager depends on
 * what the module method returns.
 */
package com.solrotix.fantasy.application.injection;

import unnamed.BaseUserEntitlementManager;
import unnamed.Factory;
import unnamed.Preconditions;

public final class FantasyServiceModule_ProvideBaseUserEntitlementManagerFactory implements Factory<BaseUserEntitlementManager> {
  public final FantasyServiceModule module;

  public FantasyServiceModule_ProvideBaseUserEntitlementManagerFactory(FantasyServiceModule module) {
    this.module = module;
  }

  @Override
  public BaseUserEntitlementManager get() {
    BaseUserEntitlementManager provided = module.provideBaseUserEntitlementManager();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
