/*
 * Consent record implementing ConsentData; flags default to false and the string to null, so a
 * no-argument instance holds no consent.
 */
package com.solrotix.analytics.app.configurator.data

data class UserConsentData(
    val hasNielsenConsent: Boolean = false,
    val hasComscoreConsent: Boolean = false,
    val hasConvivaConsent: Boolean = false,
    val hasAdobeConsent: Boolean = false,
    val isUnderGDPR: Boolean = false,
    val isUnderCCPA: Boolean = false,
    val isUnderCPRA: Boolean = false,
    val comscoreUCFR: String? = null,
) : ConsentData
