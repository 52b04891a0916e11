package com.fentatia.paywall.dagger;

import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * Stateless factory shared through a holder class.
 */
public final class PaywallModule_ProvidesVendorSkuJsonKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return providesVendorSkuJsonKey();
  }

  public static PaywallModule_ProvidesVendorSkuJsonKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null key from PaywallModule fails here rather than being injected.
   */
  public static String providesVendorSkuJsonKey() {
    String vendorSkuJsonKey = PaywallModule.providesVendorSkuJsonKey();
    cz0.d(vendorSkuJsonKey, "Cannot return null from a non-@Nullable @Provides method");
    return vendorSkuJsonKey;
  }

  private static final class InstanceHolder {
    private static final PaywallModule_ProvidesVendorSkuJsonKeyFactory INSTANCE = new PaywallModule_ProvidesVendorSkuJsonKeyFactory();
  }
}
