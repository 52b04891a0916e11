/*
 * Getter contract for the paywall's injected objects, served at runtime by
 * DaggerGooglePaywallComponent, which builds each value from PaywallModule.
 */
package com.fentatia.paywall.model.dagger;

import com.calvetra.config.strings.StringKeyOverrideStrings;
import com.calvetra.iap.Market;
import com.fentatia.paywall.view.PaywallViewHelper;

public interface PaywallComponent {
    Market getMarket();
    String getVendorSkuJsonKey();
    StringKeyOverrideStrings getStringKeyOverrides();
    PaywallViewHelper getPaywallViewHelper();
}
