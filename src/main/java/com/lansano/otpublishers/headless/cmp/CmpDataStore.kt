package com.lansano.otpublishers.headless.cmp

import android.content.Context
import android.util.Log
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.lansano.otpublishers.headless.Internal.Preferences.PreferenceSource
import com.lansano.otpublishers.headless.Internal.CmpUtils
import com.lansano.otpublishers.headless.gcm.consent.OTGCMConsentStatus
import com.lansano.otpublishers.headless.gcm.firebase.FirebaseConsentMapper

/**
 * The CMP's stored data (the default user's CMP store). After a consent was logged, hands the Google Consent Mode
 * statuses that the store keeps (OT_CMP_GCM_DATA: each consent type with its status) to Firebase Analytics, which
 * is reached only through reflection, so the app runs without it.
 */
class CmpDataStore(private val context: Context) {
    private val preferences = PreferenceSource(context, ".OT_CMP_DEFAULT_USER").preferences

    fun setFirebaseConsent(consentApiResponse: String) {
        val gcmData = CmpUtils.parseJsonObject(preferences.getString("OT_CMP_GCM_DATA", ""))
        // No stored GCM data means Google Consent Mode is off in the admin settings.
        if (gcmData == null || gcmData.length() == 0) {
            OTLogger.log(Log.INFO, "OTCMP", "GCM disabled in admin settings, not setting consent to Firebase.")
            return
        }
        val mapper = FirebaseConsentMapper()
        try {
            mapper.firebaseClass = Class.forName("com.google.firebase.analytics.FirebaseAnalytics")
            mapper.firebaseInstance = mapper.firebaseClass?.getDeclaredMethod("getInstance", Context::class.java)
                ?.invoke(null, context.applicationContext)
            mapper.purposeClass = Class.forName("com.google.firebase.analytics.FirebaseAnalytics\$ConsentType")
            mapper.statusClass = Class.forName("com.google.firebase.analytics.FirebaseAnalytics\$ConsentStatus")
            val statuses = listOf("ANALYTICS_STORAGE", "AD_STORAGE", "AD_USER_DATA", "AD_PERSONALIZATION")
                .filter { gcmData.has(it) }
                .associateWith {
                    if (gcmData.optString(it).equals("GRANTED", ignoreCase = true) || gcmData.optInt(it) == 1) {
                        OTGCMConsentStatus.GRANTED
                    } else {
                        OTGCMConsentStatus.DENIED
                    }
                }
            val consent = mapper.mapConsentStatuses(statuses)
            mapper.firebaseClass?.getDeclaredMethod("setConsent", Map::class.java)?.invoke(mapper.firebaseInstance, consent)
            OTLogger.log(Log.INFO, "OTCMP", "Set consent values to Firebase successfully: ${consent.entries}")
        } catch (e: ReflectiveOperationException) {
            OTLogger.d("Firebase Analytics consent not set: $e")
        }
    }
}
