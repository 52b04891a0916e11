/*
 * Retrieves a Market from the Companion stored at construction; each get asks the companion again
 * and rejects a null result.
 */
package com.fentatia.paywall.dagger;

import com.jalvivik.iap.Market;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaywallModule_Companion_ProvidesMarketFactory implements Factory<Market> {
  private final PaywallModule.Companion module;

  public PaywallModule_Companion_ProvidesMarketFactory(PaywallModule.Companion module) {
    this.module = module;
  }

  @Override
  public Market get() {
    return providesMarket(module);
  }

  /**
   * Each call wraps the given companion in a fresh factory.
   */
  public static PaywallModule_Companion_ProvidesMarketFactory create(PaywallModule.Companion module) {
    return new PaywallModule_Companion_ProvidesMarketFactory(module);
  }

  public static Market providesMarket(PaywallModule.Companion instance) {
    Market market = instance.providesMarket();
    // Fails with NullPointerException and this message when the companion returns null.
    Preconditions.checkNotNull(market, "Cannot return null from a non-@Nullable @Provides method");
    return market;
  }
}
