package com.solrotix.billing

/**
 * The entitlement manager under the name the browser view model takes it: BrowserViewModelFactory
 * hands it the [UserEntitlementManager].
 */
typealias Entitlements = UserEntitlementManager
