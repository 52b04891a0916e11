/*
 * Builds ShieldMediaItemFactory objects from a ShieldService and a PqoeEventHelper, each supplied
 * through a Provider that is not called until get() runs.
 */
package com.evtetec.dmp.media3;

import com.evtetec.dmp.internal.pqoe.PqoeEventHelper;
import com.evtetec.dmp.internal.shield.ShieldService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShieldMediaItemFactory_Factory implements Factory<ShieldMediaItemFactory> {
  private final Provider<ShieldService> shieldServiceProvider;

  private final Provider<PqoeEventHelper> pqoeEventHelperProvider;

  /**
   * Keeps both providers unresolved, so constructing this factory causes no dependency to be
   * created.
   */
  public ShieldMediaItemFactory_Factory(Provider<ShieldService> shieldServiceProvider,
      Provider<PqoeEventHelper> pqoeEventHelperProvider) {
    this.shieldServiceProvider = shieldServiceProvider;
    this.pqoeEventHelperProvider = pqoeEventHelperProvider;
  }

  public static ShieldMediaItemFactory_Factory create(
      Provider<ShieldService> shieldServiceProvider,
      Provider<PqoeEventHelper> pqoeEventHelperProvider) {
    return new ShieldMediaItemFactory_Factory(shieldServiceProvider, pqoeEventHelperProvider);
  }

  public static ShieldMediaItemFactory newInstance(ShieldService shieldService,
      PqoeEventHelper pqoeEventHelper) {
    return new ShieldMediaItemFactory(shieldService, pqoeEventHelper);
  }

  @Override
  public ShieldMediaItemFactory get() {
    // ShieldService is resolved before PqoeEventHelper; both are fetched on each call and passed
    // straight to the constructor.
    return newInstance(shieldServiceProvider.get(), pqoeEventHelperProvider.get());
  }
}
