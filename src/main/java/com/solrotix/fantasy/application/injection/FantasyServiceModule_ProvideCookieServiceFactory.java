/*
 * Supplies the CookieService from the no-argument module.provideCookieService. Each get() calls
 * that method again and null-checks the result, and the factory holds no instance of its own.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.CookieService;

import unnamed.Factory;
import unnamed.Preconditions;

public final class FantasyServiceModule_ProvideCookieServiceFactory implements Factory<CookieService> {
  public final FantasyServiceModule module;

  public FantasyServiceModule_ProvideCookieServiceFactory(FantasyServiceModule module) {
    this.module = module;
  }

  @Override
  public CookieService get() {
    CookieService provided = module.provideCookieService();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
