/*
 * Refreshes entitlements, initializes the entitlement manager against the application, and maps
 * the subscriptions it yields into an Initialized result.
 */
package com.evtetec.paywall.subscriptions.viewmodel

import io.reactivex.SingleSource
import io.reactivex.functions.Function
import unnamed.PaywallApplication

internal class LoadSubscriptionsFunction(val factory: SubscriptionsResultFactory)
    : Function<Unit, SingleSource<out SubscriptionsResult>> {

    /**
     * Initialize runs only after the refresh has completed.
     */
    override fun apply(param: Unit) =
        factory.userEntitlementManager.refreshEntitlements()
            .andThen(factory.userEntitlementManager.initialize(PaywallApplication.instance.application))
            .map(SubscriptionListMapper(this))
}
