package com.solrotix.watch.sdk.data

/**
 * Login status used for the sdk.
 *
 * @param isLoggedIn Should used to determine if the user has an account linked.
 * @param affiliatedData Should only be provided if the user is logged in else should return null.
 */
data class EspnProviderLoginStatus(
    val isLoggedIn: Boolean,
    val affiliatedData: LoggedInAffiliatedData?,
)
