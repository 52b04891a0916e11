/*
 * Dagger factory for PaywallModule.providesVendorSkuJsonKey. Each get asks the wrapped module for
 * the key string and throws if it is null. Because the module returns a constant, every call
 * yields the same value.
 */
package com.fentatia.paywall.model.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaywallModule_ProvidesVendorSkuJsonKeyFactory implements Factory<String> {
  public final PaywallModule module;

  public PaywallModule_ProvidesVendorSkuJsonKeyFactory(PaywallModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    String provided = proxyProvidesVendorSkuJsonKey(module);
    // A non-@Nullable binding, so a null string from the module fails here.
    Preconditions.checkNotNull(
        provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }

  public static Factory<String> create(PaywallModule module) {
    return new PaywallModule_ProvidesVendorSkuJsonKeyFactory(module);
  }

  /** Proxies {@link PaywallModule#providesVendorSkuJsonKey()}. */
  public static String proxyProvidesVendorSkuJsonKey(PaywallModule instance) {
    return instance.providesVendorSkuJsonKey();
  }
}
