/*
 * Supplies the CookieService from FantasyCommonModule with no other inputs, rejecting a null
 * result.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.CookieService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FantasyCommonModule_ProvideCookieServiceFactory implements Factory<CookieService> {
  private final FantasyCommonModule module;

  private FantasyCommonModule_ProvideCookieServiceFactory(FantasyCommonModule module) {
    this.module = module;
  }

  @Override
  public CookieService get() {
    // The module is asked on every call; any sharing of a single CookieService comes from the
    // module method, not from this factory.
    return provideCookieService(module);
  }

  public static FantasyCommonModule_ProvideCookieServiceFactory create(FantasyCommonModule module) {
    return new FantasyCommonModule_ProvideCookieServiceFactory(module);
  }

  public static CookieService provideCookieService(FantasyCommonModule instance) {
    CookieService cookieService = instance.provideCookieService();
    Preconditions.checkNotNullFromProvides(cookieService);
    return cookieService;
  }
}
