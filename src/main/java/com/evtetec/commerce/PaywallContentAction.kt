package com.evtetec.commerce

/**
 * The content or place a paywall is asked for; the repository picks the paywall from it.
 */
sealed class PaywallContentAction {
    object Article : PaywallContentAction()
    object Magazine : PaywallContentAction()
    object Gallery : PaywallContentAction()
    object Video : PaywallContentAction()
    object Interactive : PaywallContentAction()
    object Generic : PaywallContentAction()
    object OnBoarding : PaywallContentAction()
    object ReBoarding : PaywallContentAction()
    object Settings : PaywallContentAction()
    object Library : PaywallContentAction()
    object LinkPrintSubscription : PaywallContentAction()
    object PurchaserRoadblock : PaywallContentAction()

    data class BrandedOnboarding(val brand: Brand) : PaywallContentAction()

    /**
     * The partner brand of a branded onboarding, kept by its value so any value read back stands.
     */
    data class Brand(val value: String) {
        companion object {
            @JvmField
            val TMOBILE = Brand("tmobile")
        }
    }

    fun toBrand(value: String): Brand = Brand(value)
}
