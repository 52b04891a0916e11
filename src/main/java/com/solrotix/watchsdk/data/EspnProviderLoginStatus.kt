/*
 * Pairs a logged-in flag with optional affiliate data, null by default.
 */
package com.solrotix.watchsdk.data

data class EspnProviderLoginStatus(
    val isLoggedIn: Boolean,
    val affiliatedData: LoggedInAffiliatedData? = null
)
