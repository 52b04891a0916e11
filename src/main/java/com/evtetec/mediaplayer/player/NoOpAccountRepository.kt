/*
 * Implements the account repository interface with fixed answers.
 * fetchProviderInformationByProvider ignores its argument and returns the same hard-coded Provider
 * each time. Both IP checks report not authenticated. The setters, clear methods and
 * fetchProviderInformation discard their input.
 */
package com.evtetec.mediaplayer.player

import com.solrotix.auth.adobe.core.model.Provider
import com.solrotix.auth.adobe.core.repository.AdobePassRepository

class NoOpAccountRepository : AdobePassRepository {

    var upstreamUserId: String = ""
    val mvpdAbbreviation: String = ""
    val ipsHref: String = ""

    /**
     * Never assigned after construction, so isIpAuthenticated always returns false.
     */
    private var isIpAuthenticated: Boolean = false

    fun clearAuthenticationTokenResponse() {}

    fun clearPreFlightAuth() {}

    suspend fun fetchProviderInformation(url: String) {}

    override suspend fun fetchProviderInformationByProvider(provider: String): Provider {
        return Provider("disney", "disney-id", "disney-analyticsId", "disney-webise")
    }

    override fun isIpAuthenticated(): Boolean {
        return isIpAuthenticated
    }

    fun setLoggedInProvider(provider: String) {}

    fun setPreFlightAuth(preAuthNetworks: List<String>) {}

    suspend fun checkIpAuthenticated(): Boolean {
        return false
    }
}
