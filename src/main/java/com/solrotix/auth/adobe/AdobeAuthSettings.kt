/*
 * Keeps the provider URL provider and the Adobe config repository given at construction as public
 * properties.
 */
package com.solrotix.auth.adobe

import com.solrotix.auth.adobe.core.ProviderUrlProvider
import com.solrotix.auth.adobe.core.repository.AdobeConfig

class AdobeAuthSettings(
    val dataPrivacyComplianceManager: ProviderUrlProvider,
    val authorizationConfigRepository: AdobeConfig
) {
    /**
     * Each lazy delegate returns the constructor's object on first read.
     */
    private val privacyComplianceManager by lazy { dataPrivacyComplianceManager }
    private val authorizationConfig by lazy { authorizationConfigRepository }
}
