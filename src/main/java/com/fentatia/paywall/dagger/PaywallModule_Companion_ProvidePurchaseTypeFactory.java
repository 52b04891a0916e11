/*
 * Obtains the purchase class from the PaywallModule.Companion held by this factory, asking it
 * again and checking for null on every get.
 */
package com.fentatia.paywall.dagger;

import com.jalnovo.iap.BaseIAPPurchase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaywallModule_Companion_ProvidePurchaseTypeFactory implements Factory<Class<? extends BaseIAPPurchase>> {
  private final PaywallModule.Companion module;

  public PaywallModule_Companion_ProvidePurchaseTypeFactory(PaywallModule.Companion module) {
    this.module = module;
  }

  @Override
  public Class<? extends BaseIAPPurchase> get() {
    return providePurchaseType(module);
  }

  /**
   * Makes a new factory on each call, unlike the shared factories for the static module methods.
   */
  public static PaywallModule_Companion_ProvidePurchaseTypeFactory create(
      PaywallModule.Companion module) {
    return new PaywallModule_Companion_ProvidePurchaseTypeFactory(module);
  }

  public static Class<? extends BaseIAPPurchase> providePurchaseType(PaywallModule.Companion instance) {
    Class<? extends BaseIAPPurchase> purchaseType = instance.providePurchaseType();
    // A null class fails here with a NullPointerException and this message instead of reaching the
    // caller.
    Preconditions.checkNotNull(purchaseType, "Cannot return null from a non-@Nullable @Provides method");
    return purchaseType;
  }
}
