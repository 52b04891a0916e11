package com.fentatia.paywall.dagger;

import com.jalvivik.iap.Market;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * Stateless factory that hands out one shared instance.
 */
public final class PaywallModule_ProvidesMarketFactory implements Factory<Market> {
  @Override
  public Market get() {
    return providesMarket();
  }

  public static PaywallModule_ProvidesMarketFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null Market from PaywallModule fails here.
   */
  public static Market providesMarket() {
    Market market = PaywallModule.providesMarket();
    cz0.d(market, "Cannot return null from a non-@Nullable @Provides method");
    return market;
  }

  private static final class InstanceHolder {
    private static final PaywallModule_ProvidesMarketFactory INSTANCE = new PaywallModule_ProvidesMarketFactory();
  }
}
