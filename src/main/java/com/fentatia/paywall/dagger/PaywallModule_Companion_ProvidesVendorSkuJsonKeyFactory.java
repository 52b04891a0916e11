/*
 * Reads the vendor SKU JSON key from the held Companion on every get, so the factory keeps no
 * cached value.
 */
package com.fentatia.paywall.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaywallModule_Companion_ProvidesVendorSkuJsonKeyFactory implements Factory<String> {
  private final PaywallModule.Companion module;

  public PaywallModule_Companion_ProvidesVendorSkuJsonKeyFactory(PaywallModule.Companion module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesVendorSkuJsonKey(module);
  }

  /**
   * Each call builds a new factory around the supplied companion.
   */
  public static PaywallModule_Companion_ProvidesVendorSkuJsonKeyFactory create(
      PaywallModule.Companion module) {
    return new PaywallModule_Companion_ProvidesVendorSkuJsonKeyFactory(module);
  }

  public static String providesVendorSkuJsonKey(PaywallModule.Companion instance) {
    String vendorSkuJsonKey = instance.providesVendorSkuJsonKey();
    // Only null is rejected; any non-null string is returned as it is.
    Preconditions.checkNotNull(vendorSkuJsonKey, "Cannot return null from a non-@Nullable @Provides method");
    return vendorSkuJsonKey;
  }
}
