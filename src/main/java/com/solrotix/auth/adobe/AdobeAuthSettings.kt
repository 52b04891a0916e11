package com.solrotix.auth.adobe

import com.solrotix.auth.adobe.core.DataPrivacyComplianceManager
import com.solrotix.auth.adobe.core.repository.AuthorizationConfigRepository

class AdobeAuthSettings(
    val dataPrivacyComplianceManager: DataPrivacyComplianceManager,
    val authorizationConfigRepository: AuthorizationConfigRepository
) {
    /**
     * Lazy here only wraps values already held by the constructor properties; it defers no
     * construction.
     */
    private val privacyComplianceManager by lazy { dataPrivacyComplianceManager }
    private val authorizationConfig by lazy { authorizationConfigRepository }
}
