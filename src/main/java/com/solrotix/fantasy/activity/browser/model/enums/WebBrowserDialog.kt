/*
 * Identifies the web browser's paywall error dialogs: location-specific or generic.
 */
package com.solrotix.fantasy.activity.browser.model.enums

enum class WebBrowserDialog {
    PAYWALL_ERROR_LOCATION,
    PAYWALL_ERROR_GENERIC
}
