/*
 * Dagger factory for PaywallModule.providesMarket. Each get asks the wrapped module for a Market,
 * which is a new GoogleMarket on every call, and throws if the result is null.
 */
package com.fentatia.paywall.model.dagger;

import com.calvetra.iap.Market;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaywallModule_ProvidesMarketFactory implements Factory<Market> {
  public final PaywallModule module;

  public PaywallModule_ProvidesMarketFactory(PaywallModule module) {
    this.module = module;
  }

  @Override
  public Market get() {
    // The static proxy is the single call into the module; get only adds the null check.
    Market provided = proxyProvidesMarket(module);
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<Market> create(PaywallModule module) {
    return new PaywallModule_ProvidesMarketFactory(module);
  }

  /** Proxies {@link PaywallModule#providesMarket()}. */
  public static Market proxyProvidesMarket(PaywallModule instance) {
    return instance.providesMarket();
  }
}
