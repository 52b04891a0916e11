/*
 * Pairs a subscription list with a flag fixed at construction, so a list maps to (list, flag).
 */
package com.solrotix.billing

import com.jalnovo.sdk.subscription.Subscription

class ListWithFlagPairer(private val flag: Boolean) : (List<Subscription>) -> Pair<List<Subscription>, Boolean> {

    override fun invoke(subscriptionList: List<Subscription>): Pair<List<Subscription>, Boolean> {
        return subscriptionList to flag
    }
}
