/*
 * Holds the ad-tracking and consent values sent with a playback selection. Only
 * limitAdTrackingEnabled is required; every other field may be null. Moshi reads and writes it
 * through PlaybackSelectionAdTrackingJsonAdapter.
 */
package com.evtetec.dmp.internal.sdk

import androidx.annotation.Keep
import com.evtetec.dmp.PlaybackSession
import com.jalnovo.sdk.advertising.LimitAdTrackingEnabled
import com.jalnovo.sdk.advertising.PrivacyOptOut
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PlaybackSelectionAdTracking(
    val limitAdTrackingEnabled: LimitAdTrackingEnabled,
    val deviceAdId: String?,
    val privacyOptOut: PrivacyOptOut?,
    val tcString: String?,
    val additionalConsent: String?,
    val gamParameters: PlaybackSession.GamParameters?,
    val ageBand: String?,
)
