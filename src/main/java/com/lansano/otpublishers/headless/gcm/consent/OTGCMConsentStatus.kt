package com.lansano.otpublishers.headless.gcm.consent

/**
 * A Google Consent Mode type's status as the consent SDK hands it to Firebase: granted or denied.
 */
enum class OTGCMConsentStatus {
    GRANTED,
    DENIED
}
