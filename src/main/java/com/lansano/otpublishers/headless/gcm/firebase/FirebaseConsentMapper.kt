package com.lansano.otpublishers.headless.gcm.firebase

import com.lansano.otpublishers.headless.gcm.consent.OTGCMConsentStatus

class FirebaseConsentMapper {

    @JvmField
    var firebaseClass: Class<*>? = null

    @JvmField
    var firebaseInstance: Any? = null

    @JvmField
    var purposeClass: Class<*>? = null

    @JvmField
    var statusClass: Class<*>? = null

    /**
     * Maps OT consent statuses directly to Firebase Consent types and statuses.
     * @param otConsentMap The map of OT consent types and their consent status.
     * @return A map of Firebase consent types to Firebase consent statuses.
     */
    @Throws(
        IllegalAccessException::class,
        NoSuchFieldException::class
    )
    fun mapConsentStatuses(otConsentMap: Map<String, OTGCMConsentStatus>): HashMap<Any?, Any?> {
        val consentMap = HashMap<Any?, Any?>()
            // With a null statusClass both granted and denied stay null. The fields are static, so
            // they are read with a null receiver.
            val granted = statusClass?.getDeclaredField("GRANTED")?.get(null)
            val denied = statusClass?.getDeclaredField("DENIED")?.get(null)

            for ((otConsentType, status) in otConsentMap) {
                // Each OT consent type must match a static field name on purposeClass exactly. An
                // unknown name throws NoSuchFieldException out of the method, and a null
                // purposeClass yields a null key.
                val firebaseConsentType = purposeClass?.getDeclaredField(otConsentType)?.get(null)
                // Only GRANTED maps to granted; every other status maps to denied.
                val firebaseConsentStatus = if (status == OTGCMConsentStatus.GRANTED) granted else denied
                // Types that resolve to the same key overwrite each other, so the last one
                // iterated wins.
                consentMap[firebaseConsentType] = firebaseConsentStatus
            }

        return consentMap
    }

    /**
     * A sealed class to represent the result of a consent mapping operation.
     */
    sealed class ConsentResult {
        object Success : ConsentResult()
        data class Failure(val reason: String, val exception: ReflectiveOperationException? = null) : ConsentResult()
    }
}
