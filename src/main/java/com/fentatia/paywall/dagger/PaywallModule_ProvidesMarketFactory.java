/*
 * Supplies the Market from PaywallModule's static method through a single shared factory, calling
 * the module again on each get.
 */
package com.fentatia.paywall.dagger;

import com.jalvivik.iap.Market;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaywallModule_ProvidesMarketFactory implements Factory<Market> {
  @Override
  public Market get() {
    return providesMarket();
  }

  public static PaywallModule_ProvidesMarketFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Market providesMarket() {
    Market market = PaywallModule.providesMarket();
    // A null Market ends in a NullPointerException with this message.
    Preconditions.checkNotNull(market, "Cannot return null from a non-@Nullable @Provides method");
    return market;
  }

  /**
   * Created on the first create call, when this holder class initializes.
   */
  private static final class InstanceHolder {
    private static final PaywallModule_ProvidesMarketFactory INSTANCE = new PaywallModule_ProvidesMarketFactory();
  }
}
