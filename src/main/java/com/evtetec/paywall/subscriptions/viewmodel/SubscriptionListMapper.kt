/*
 * Wraps a subscription list into an Initialized result, converting it with mapSubscriptionList and
 * the string helper reached through the load function's factory.
 */
package com.evtetec.paywall.subscriptions.viewmodel

import com.fentatia.sdk4.subscription.Subscription
import com.evtetec.paywall.subscriptions.mapSubscriptionList
import io.reactivex.functions.Function

internal class SubscriptionListMapper(private val loadSubscriptions: LoadSubscriptionsFunction) :
        Function<List<Subscription>, SubscriptionsResult> {
    override fun apply(subList: List<Subscription>) =
            SubscriptionsResult.Initialized(data = subList.mapSubscriptionList(loadSubscriptions.factory.stringHelper))
}
