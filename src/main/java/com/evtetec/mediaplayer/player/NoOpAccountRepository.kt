package com.evtetec.mediaplayer.player

import com.solrotix.auth.adobe.core.model.Provider
import com.solrotix.auth.adobe.core.repository.AdobePassRepository

class NoOpAccountRepository : AdobePassRepository {

    override var upstreamUserId: String = ""
    override val mvpdAbbreviation: String = ""
    override val ipsHref: String = ""

    /**
     * Never changed after construction, so isIpAuthenticated always returns false.
     */
    private var isIpAuthenticated: Boolean = false

    override fun clearAuthenticationTokenResponse() {}

    override fun clearPreFlightAuth() {}

    override suspend fun fetchProviderInformation(url: String) {}

    /**
     * Returns the same fixed provider whatever name is passed.
     */
    override suspend fun fetchProviderInformationByProvider(provider: String): Provider {
        return Provider("disney", "disney-id", "disney-analyticsId", "disney-webise")
    }

    override fun isIpAuthenticated(): Boolean {
        return isIpAuthenticated
    }

    override fun setLoggedInProvider(provider: String) {}

    override fun setPreFlightAuth(preAuthNetworks: List<String>) {}

    /**
     * Always false, matching isIpAuthenticated.
     */
    override suspend fun checkIpAuthenticated(): Boolean {
        return false
    }
}
