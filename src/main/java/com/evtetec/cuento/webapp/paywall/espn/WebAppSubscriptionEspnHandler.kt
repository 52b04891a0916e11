/*
 * Offers two actions: open subscriptions, or open subscriptions support.
 */
package com.evtetec.cuento.webapp.paywall.espn

interface WebAppSubscriptionEspnHandler {
    fun openSubscriptions()
    fun openSubscriptionsSupport()
}
