/*
 * Enumerates two paywall error dialog kinds, one location-specific and one generic.
 */
package com.solrotix.fantasy.activity.main.model.enums

enum class MainActivityDialog {
    PAYWALL_ERROR_LOCATION,
    PAYWALL_ERROR_GENERIC
}
