/*
 * Returns the vendor SKU JSON key from PaywallModule's static method through one shared factory,
 * which queries the module again on every get.
 */
package com.fentatia.paywall.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaywallModule_ProvidesVendorSkuJsonKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return providesVendorSkuJsonKey();
  }

  public static PaywallModule_ProvidesVendorSkuJsonKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providesVendorSkuJsonKey() {
    String vendorSkuJsonKey = PaywallModule.providesVendorSkuJsonKey();
    // Only null is refused, by throwing a NullPointerException with this message.
    Preconditions.checkNotNull(vendorSkuJsonKey, "Cannot return null from a non-@Nullable @Provides method");
    return vendorSkuJsonKey;
  }

  /**
   * Initialized the first time create reads it.
   */
  private static final class InstanceHolder {
    private static final PaywallModule_ProvidesVendorSkuJsonKeyFactory INSTANCE = new PaywallModule_ProvidesVendorSkuJsonKeyFactory();
  }
}
