/*
 * Gives the purchase class from PaywallModule's static provider through one shared factory,
 * created in the nested holder class.
 */
package com.fentatia.paywall.dagger;

import com.jalnovo.iap.BaseIAPPurchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaywallModule_ProvidePurchaseTypeFactory implements Factory<Class<? extends BaseIAPPurchase>> {
  @Override
  public Class<? extends BaseIAPPurchase> get() {
    return providePurchaseType();
  }

  public static PaywallModule_ProvidePurchaseTypeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Class<? extends BaseIAPPurchase> providePurchaseType() {
    Class<? extends BaseIAPPurchase> purchaseType = PaywallModule.providePurchaseType();
    // Rejects a null class with a NullPointerException carrying this message.
    Preconditions.checkNotNull(purchaseType, "Cannot return null from a non-@Nullable @Provides method");
    return purchaseType;
  }

  /**
   * Holding the instance in a nested class delays its creation until create first reads it.
   */
  private static final class InstanceHolder {
    private static final PaywallModule_ProvidePurchaseTypeFactory INSTANCE = new PaywallModule_ProvidePurchaseTypeFactory();
  }
}
