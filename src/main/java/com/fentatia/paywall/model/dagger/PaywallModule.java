/*
 * Concrete paywall module that adds the market and vendor SKU key bindings to the activity-based
 * bindings it inherits from BaseModule.
 */
package com.fentatia.paywall.model.dagger;

import android.app.Activity;

import com.calvetra.iap.Market;
import com.calvetra.iap.google.GoogleMarket;
import com.jalnovo.sdk.Session;

import dagger.Provides;

@dagger.Module
public class PaywallModule extends BaseModule {

    public static final String TAG = PaywallModule.class.getCanonicalName();

    public PaywallModule(Activity activity, Session bamSdkSession) {
        super(activity, bamSdkSession);
    }

    @Provides
    public String providesVendorSkuJsonKey() {
        // A constant, so every caller of getVendorSkuJsonKey gets the same string.
        return "skuGoogle";
    }

    @Provides
    public Market providesMarket() {
        return new GoogleMarket();
    }
}
