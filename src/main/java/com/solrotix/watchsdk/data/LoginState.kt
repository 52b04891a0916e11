package com.solrotix.watchsdk.data

/**
 * Whether a TV provider (affiliate) is linked, as the watch SDK service publishes it; only
 * LoggedIn carries the affiliate data, such as the name that the player's toolbar shows.
 */
sealed class LoginState {
    data class LoggedIn(val data: LoggedInAffiliatedData) : LoginState()

    object LoggedOut : LoginState()
}
