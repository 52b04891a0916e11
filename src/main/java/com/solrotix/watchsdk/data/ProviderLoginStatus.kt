package com.solrotix.watchsdk.data

/**
 * TV-provider login state that the watch SDK service publishes, paired by its callers with the
 * in-home authentication flag. LoggedIn is a provider already linked; LoginSuccessful follows a
 * login just made; both carry the provider's affiliate data.
 */
sealed class ProviderLoginStatus {
    data class LoggedIn(val providerName: LoggedInAffiliatedData) : ProviderLoginStatus()

    data class LoginSuccessful(val affiliatedData: LoggedInAffiliatedData) : ProviderLoginStatus()

    object LoggedOut : ProviderLoginStatus()
}
