/*
 * Declares a suspending lookup that turns a provider string into a Provider, plus a synchronous
 * Boolean check.
 */
package com.solrotix.auth.adobe.core.repository

import com.solrotix.auth.adobe.core.model.Provider

interface AdobePassRepository {
    suspend fun fetchProviderInformationByProvider(provider: String): Provider
    fun isIpAuthenticated(): Boolean
}
