/*
 * Holds the query values for the shield clips url. UnauthenticatedFlow always adds apiKey, adUnit
 * and the other non-null fields, and adds the nullable ones only when set. swid also goes into the
 * session's playback parameters.
 */
package com.solrotix.media.init.unauth

data class ShieldClipsPlaybackParameters(
    val apiKey: String,
    val swid: String,
    val authp: String? = null,
    val appVersion: String,
    val deviceAdId: String?,
    val userAgent: String,
    val limitedAdTracking: String,
    val adUnit: String,
    val isAutoplay: String?,
    val descriptionUrl: String?,
    val tcString: String?,
    val additionalConsent: String?,
    val context: String?,
    val testGroup: String?,
    val privacyOptOut: String?,
    val authToken: String? = null,
    val source: String? = null,
    val region: String? = null,
    val lang: String? = null,
    val userab: String? = null,
    val isAuthenticated: String? = null,
    val entitlements: String? = null,
    val isMuted: String?,
    val ageBand: String?
)
