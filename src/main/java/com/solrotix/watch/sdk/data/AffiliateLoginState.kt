package com.solrotix.watch.sdk.data

/**
 * Whether a TV provider (affiliate) is linked, as the watch SDK service publishes it; only
 * LoggedIn carries the affiliate data, such as the logo that the player's toolbar shows.
 */
sealed class AffiliateLoginState {
    data class LoggedIn(val data: LoggedInAffiliatedData) : AffiliateLoginState()

    object LoggedOut : AffiliateLoginState()
}
