package com.jalvivik.iap

import android.app.Activity

/**
 * A market that talks to the store's billing library; it reports its results to the listener it is
 * attached with.
 */
interface BillingMarket : Market {
    /**
     * Binds the market to the activity and sets the listener that hears its results.
     */
    fun attach(activity: Activity, listener: PurchaseListener)
}
