/*
 * Supplies the app version string from the no-argument module.provideAppVersion on every get()
 * call, with no caching, after a null check on the result.
 */
package com.solrotix.fantasy.application.injection;

import unnamed.Factory;
import unnamed.Preconditions;

public final class FantasyServiceModule_ProvideAppVersionFactory implements Factory<String> {
  public final FantasyServiceModule module;

  public FantasyServiceModule_ProvideAppVersionFactory(FantasyServiceModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    String provided = module.provideAppVersion();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
