/*
 * Callback contract that reports whether a user entitlement refresh succeeded.
 */
package com.solrotix.fantasy.inapppurchase.subscriptions

interface EntitlementRefresh {
    fun onUserEntitlementRefresh(refreshSuccessful: Boolean)
}
