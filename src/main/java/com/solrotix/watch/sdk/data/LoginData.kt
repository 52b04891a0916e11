package com.solrotix.watch.sdk.data

/**
 * TV-provider login state that the watch SDK service reports while the user logs in, and that the
 * TV account repository passes on. LoggedIn is a provider already linked; LoggedInSuccess follows a
 * login just made in the provider's web flow; both carry the provider's affiliate data.
 */
sealed class LoginData {
    data class LoggedIn(val loggedInAffiliatedData: LoggedInAffiliatedData) : LoginData()

    data class LoggedInSuccess(val loggedInAffiliatedData: LoggedInAffiliatedData) : LoginData()

    object LoggedOut : LoginData()
}
