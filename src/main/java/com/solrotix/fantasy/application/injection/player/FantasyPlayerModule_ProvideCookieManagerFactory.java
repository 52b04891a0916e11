/*
 * Supplies a java.net.CookieManager by calling the FantasyPlayerModule kept from create(), with a
 * null check on the result.
 */
package com.solrotix.fantasy.application.injection.player;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.net.CookieManager;

public final class FantasyPlayerModule_ProvideCookieManagerFactory implements Factory<CookieManager> {
  private final FantasyPlayerModule module;

  private FantasyPlayerModule_ProvideCookieManagerFactory(FantasyPlayerModule module) {
    this.module = module;
  }

  public static FantasyPlayerModule_ProvideCookieManagerFactory create(FantasyPlayerModule module) {
    return new FantasyPlayerModule_ProvideCookieManagerFactory(module);
  }

  public static CookieManager provideCookieManager(FantasyPlayerModule instance) {
    CookieManager cookieManager = instance.provideCookieManager();
    // A null cookie manager fails here with NullPointerException.
    Preconditions.checkNotNullFromProvides(cookieManager);
    return cookieManager;
  }

  @Override
  public CookieManager get() {
    // Each call runs the module method again; whether callers share one manager depends on that
    // module method, not on this factory.
    return provideCookieManager(module);
  }
}
