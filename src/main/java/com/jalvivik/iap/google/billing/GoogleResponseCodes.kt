/*
 * Maps billing library response codes to their constant names for log messages, as
 * GoogleBillingViewModel does when setup fails; any code that is not listed yields UNKNOWN.
 */
package com.jalvivik.iap.google.billing

import com.android.billingclient.api.BillingClient.BillingResponseCode

/**
 * Names of the billing library's response codes, for messages.
 */
object GoogleResponseCodes {
    /**
     * A stateless lookup: for example, a setup that fails with SERVICE_UNAVAILABLE is logged as
     * "Billing setup failed: SERVICE_UNAVAILABLE".
     */
    fun describe(responseCode: Int): String = when (responseCode) {
        BillingResponseCode.SERVICE_TIMEOUT -> "SERVICE_TIMEOUT"
        BillingResponseCode.FEATURE_NOT_SUPPORTED -> "FEATURE_NOT_SUPPORTED"
        BillingResponseCode.SERVICE_DISCONNECTED -> "SERVICE_DISCONNECTED"
        BillingResponseCode.OK -> "OK"
        BillingResponseCode.USER_CANCELED -> "USER_CANCELED"
        BillingResponseCode.SERVICE_UNAVAILABLE -> "SERVICE_UNAVAILABLE"
        BillingResponseCode.BILLING_UNAVAILABLE -> "BILLING_UNAVAILABLE"
        BillingResponseCode.ITEM_UNAVAILABLE -> "ITEM_UNAVAILABLE"
        BillingResponseCode.DEVELOPER_ERROR -> "DEVELOPER_ERROR"
        BillingResponseCode.ERROR -> "ERROR"
        BillingResponseCode.ITEM_ALREADY_OWNED -> "ITEM_ALREADY_OWNED"
        BillingResponseCode.ITEM_NOT_OWNED -> "ITEM_NOT_OWNED"
        BillingResponseCode.NETWORK_ERROR -> "NETWORK_ERROR"
        else -> "UNKNOWN"
    }
}
