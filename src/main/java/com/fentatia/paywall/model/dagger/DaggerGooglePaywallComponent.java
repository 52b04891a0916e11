/*
 * Dagger component that wires the four PaywallModule bindings into providers once, during
 * construction from the builder, and serves each PaywallComponent getter by calling the matching
 * provider. A PaywallModule must be set on the builder before build. No provider wraps its factory
 * in a cache, so every getter call runs the module method again; for the market, string overrides
 * and view helper, that means a fresh object each time.
 */
package com.fentatia.paywall.model.dagger;

import com.calvetra.config.strings.StringKeyOverrideStrings;
import com.calvetra.iap.Market;
import com.fentatia.paywall.view.PaywallViewHelper;

import javax.inject.Provider;

public final class DaggerGooglePaywallComponent implements GooglePaywallComponent {
  public Provider<Market> providesMarketProvider;

  public Provider<String> providesVendorSkuJsonKeyProvider;

  public Provider<StringKeyOverrideStrings> getStringKeyOverrideStringsProvider;

  public Provider<PaywallViewHelper> getPaywallViewHelperProvider;

  private DaggerGooglePaywallComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * One PaywallModule instance backs all four factories. The two BaseModule factories accept it
   * because PaywallModule extends BaseModule.
   */
  private void initialize(final Builder builder) {

    this.providesMarketProvider = PaywallModule_ProvidesMarketFactory.create(builder.paywallModule);

    this.providesVendorSkuJsonKeyProvider =
        PaywallModule_ProvidesVendorSkuJsonKeyFactory.create(builder.paywallModule);

    this.getStringKeyOverrideStringsProvider =
        BaseModule_GetStringKeyOverrideStringsFactory.create(builder.paywallModule);

    this.getPaywallViewHelperProvider =
        BaseModule_GetPaywallViewHelperFactory.create(builder.paywallModule);
  }

  @Override
  public Market getMarket() {
    return providesMarketProvider.get();
  }

  @Override
  public String getVendorSkuJsonKey() {
    return providesVendorSkuJsonKeyProvider.get();
  }

  @Override
  public StringKeyOverrideStrings getStringKeyOverrides() {
    return getStringKeyOverrideStringsProvider.get();
  }

  @Override
  public PaywallViewHelper getPaywallViewHelper() {
    return getPaywallViewHelperProvider.get();
  }

  public static final class Builder {
    public PaywallModule paywallModule;

    private Builder() {}

    public GooglePaywallComponent build() {
      // Catches a builder whose paywallModule(...) was never called. Without this check the
      // factories would hold null and fail only on their first get.
      if (paywallModule == null) {
        throw new IllegalStateException(PaywallModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerGooglePaywallComponent(this);
    }

    public Builder paywallModule(PaywallModule paywallModule) {
      // Rejects null at once, so the check in build only has to cover the unset case.
      if (paywallModule == null) {
        throw new NullPointerException();
      }
      this.paywallModule = paywallModule;
      return this;
    }
  }
}
