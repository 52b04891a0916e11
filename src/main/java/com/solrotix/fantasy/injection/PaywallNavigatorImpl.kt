/*
 * Opens the paywall, or the account hold screen when the entitlement manager returns an action for
 * it. The paywall path sends a launch event, maps the navigation type onto the commerce
 * PaywallType and starts the commerce activity with the id, meter and exclusivity data.
 */
package com.solrotix.fantasy.injection

import android.app.Activity
import com.evtetec.commerce.PaywallRepositoryArguments
import com.evtetec.commerce.container.CommerceArguments
import com.evtetec.commerce.container.CommerceArguments.PaywallType
import com.evtetec.commerce.container.createCommerceIntent
import com.evtetec.courier.Courier
import com.evtetec.navigation.ActivityArguments
import com.evtetec.navigation.ActivityArguments.Paywall
import com.evtetec.navigation.PaywallNavigator
import com.evtetec.paywall.accounthold.startAccountHoldActivity
import com.evtetec.purchase.DtcLaunchPaywallEvent
import com.evtetec.purchase.EditorialExclusive
import com.solrotix.billing.UserEntitlementManager

class PaywallNavigatorImpl(
    val activity: Activity,
    val entitlementManager: UserEntitlementManager,
    val courier: Courier,
) : PaywallNavigator {

    override fun navigate(arguments: ActivityArguments.Paywall) {
        // A non-null result from resolveAccountHold starts the account hold activity and skips the
        // paywall, its event and the type mapping.
        val accountHoldAction =
            entitlementManager.resolveAccountHold(activity)
        accountHoldAction?.let {
            startAccountHoldActivity(activity, it, requestCode)
        } ?: run {
            courier.send(DtcLaunchPaywallEvent("Article"))
            // Each type maps to the PaywallType of the same name, except BrandedOnboarding, a
            // class matched with is, which maps to Onboarding; with no else branch, a new
            // Paywall.Type fails to compile until mapped here.
            val paywallType = when (arguments.type) {
            Paywall.Type.Article -> PaywallType.Article
            Paywall.Type.Magazine -> PaywallType.Magazine
            Paywall.Type.Gallery -> PaywallType.Gallery
            Paywall.Type.Video -> PaywallType.Video
            Paywall.Type.Interactive -> PaywallType.Interactive
            Paywall.Type.Generic -> PaywallType.Generic
            Paywall.Type.Onboarding -> PaywallType.Onboarding
            Paywall.Type.ReBoarding -> PaywallType.ReBoarding
            Paywall.Type.Settings -> PaywallType.Settings
            Paywall.Type.Library -> PaywallType.Library
            Paywall.Type.PurchaserRoadblock -> PaywallType.PurchaserRoadblock
            Paywall.Type.LinkPrintSubscription -> PaywallType.LinkPrintSubscription
            is Paywall.Type.BrandedOnboarding -> PaywallType.Onboarding
            }
            // fromMeterToast is true only when the origin is METER, and the same request code as
            // the account hold path is used, so both results arrive under one code.
            activity.startActivityForResult(
                activity.createCommerceIntent(
                    CommerceArguments(
                        type = paywallType,
                        repositoryArguments = PaywallRepositoryArguments(
                            id = arguments.id,
                            fromMeterToast = arguments.origin == Paywall.Origin.METER,
                            meterRemaining = arguments.meterRemaining,
                            exclusive = when (arguments.subscriberExclusive) {
                                // The nullable subscriber flag becomes three states: true gives
                                // SUBSCRIBER, false gives NOT_SUBSCRIBER, null gives UNKNOWN.
                                true -> EditorialExclusive.SUBSCRIBER
                                false -> EditorialExclusive.NOT_SUBSCRIBER
                                null -> EditorialExclusive.UNKNOWN
                            },
                            customData = arguments.customData,
                        )
                    )
                ),
                requestCode
            )
        }
    }

    companion object {
        /**
         * Request code shared by both activities this class starts; code handling onActivityResult
         * must match this value.
         */
        private const val requestCode = 138
    }
}
