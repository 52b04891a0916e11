/*
 * Names two kinds of paywall failure: a location error or a generic one.
 */
package com.solrotix.fantasy.activity.main.model.enums

enum class PaywallErrorType {
    PAYWALL_ERROR_LOCATION,
    PAYWALL_ERROR_GENERIC
}
