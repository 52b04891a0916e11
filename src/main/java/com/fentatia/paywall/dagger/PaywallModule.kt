package com.fentatia.paywall.dagger

import android.app.Activity
import com.jalvivik.iap.Market
import com.jalvivik.iap.google.GoogleIAPPurchase
import com.jalvivik.iap.google.billing.GoogleBillingMarket
import com.jalnovo.iap.BaseIAPPurchase
import com.jalnovo.sdk.Session
import dagger.Provides

@dagger.Module
class PaywallModule(activity: Activity, bamSdkSession: Session) : BaseModule(activity, bamSdkSession) {

    companion object {
        /**
         * JSON key under which the Google SKU is read for this platform.
         */
        @JvmStatic
        @Provides
        fun providesVendorSkuJsonKey(): String = "skuGoogle"

        /**
         * A new market is made on each call because the method is unscoped.
         */
        @JvmStatic
        @Provides
        fun providesMarket(): Market = GoogleBillingMarket()

        /**
         * Purchases of this platform are Google purchases.
         */
        @JvmStatic
        @Provides
        fun providePurchaseType(): Class<out BaseIAPPurchase> = GoogleIAPPurchase::class.java
    }
}
