package com.fentatia.paywall.dagger;

import com.calvetra.config.strings.StringKeyOverrideStrings;
import com.jalvivik.iap.Market;
import com.jalnovo.iap.BaseIAPPurchase;

/**
 * Accessors a paywall component must expose; each platform component supplies its own market,
 * SKU key, purchase token provider and purchase class.
 */
public interface PaywallComponent {
    Market getMarket();
    PurchaseTokenProvider getPurchaseTokenProvider();
    String getVendorSkuJsonKey();
    StringKeyOverrideStrings getStringKeyOverrides();
    Class<? extends BaseIAPPurchase> purchaseClass();
}
