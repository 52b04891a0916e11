/*
 * Declares the paywall analytics contract: page views, paywall actions, purchase confirmation and
 * purchase success. SKU, purchase id and price are all passed as strings, and page tracking takes
 * a flag for program data.
 */
package com.evtetec.wizard.analytics

interface PaywallTrackingAnalytics {

    fun setPreviousPage()

    fun trackAdobePaywallAction(
        event: String,
    )

    fun trackAdobePurchaseSuccess(
        sku: String,
        purchaseId: String,
        price: String
    )

    fun trackAdobePaywallPage(
        pageName: String,
        contentType: String,
        shouldIncludeProgramData: Boolean
    )

    fun trackAdobeConfirmPurchase(
        sku: String,
        price: String
    )
}
