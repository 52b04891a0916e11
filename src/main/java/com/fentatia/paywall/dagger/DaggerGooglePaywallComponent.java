/*
 * Builds the paywall component from a required PaywallModule supplied through the nested Builder,
 * then answers each getter on demand without caching. Market, vendor SKU key and purchase class
 * come from shared static factories. Override strings come from the stored module, and a new token
 * provider is made on every call.
 */
package com.fentatia.paywall.dagger;

import com.calvetra.config.strings.StringKeyOverrideStrings;
import com.fentatia.paywall.GooglePurchaseTokenProvider;
import com.jalvivik.iap.Market;
import com.jalnovo.iap.BaseIAPPurchase;

import dagger.internal.Preconditions;

import java.util.Objects;

public final class DaggerGooglePaywallComponent implements GooglePaywallComponent {
  private final PaywallModule paywallModule;

  private DaggerGooglePaywallComponent(Builder builder) {
    this.paywallModule = builder.paywallModule;
  }

  public static Builder builder() {
    return new Builder();
  }

  public Market getMarket() {
    return PaywallModule_ProvidesMarketFactory.create().get();
  }

  @Override
  public PurchaseTokenProvider getPurchaseTokenProvider() {
    return new GooglePurchaseTokenProvider();
  }

  public StringKeyOverrideStrings getStringKeyOverrides() {
    // The module is passed where a BaseModule is expected, which compiles only because
    // PaywallModule is a BaseModule.
    return BaseModule_GetStringKeyOverrideStringsFactory.getStringKeyOverrideStrings(paywallModule);
  }

  @Override
  public String getVendorSkuJsonKey() {
    return PaywallModule_ProvidesVendorSkuJsonKeyFactory.create().get();
  }

  @Override
  public Class<? extends BaseIAPPurchase> purchaseClass() {
    return PaywallModule_ProvidePurchaseTypeFactory.create().get();
  }

  public static final class Builder {
    private PaywallModule paywallModule;

    private Builder() {
    }

    public Builder paywallModule(PaywallModule paywallModule) {
      // Passing null fails at once with NullPointerException instead of at build time.
      this.paywallModule = Objects.requireNonNull(paywallModule);
      return this;
    }

    public GooglePaywallComponent build() {
      // Throws IllegalStateException naming PaywallModule when paywallModule was never set.
      Preconditions.checkBuilderRequirement(paywallModule, PaywallModule.class);
      return new DaggerGooglePaywallComponent(this);
    }
  }
}
