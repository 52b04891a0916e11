package com.evtetec.omniture

/**
 * @property [consentGranted] Indicates whether we have consent to send tracking events
 */
data class AdobeConsentStatus(
    val consentGranted: Boolean,
    val inUsaRegulation: Boolean
)
