/*
 * Lists the kinds of paywall failure: location-specific or generic.
 */
package com.solrotix.fantasy.activity.browser.model.enums

enum class PaywallError {
    PAYWALL_ERROR_LOCATION,
    PAYWALL_ERROR_GENERIC
}
