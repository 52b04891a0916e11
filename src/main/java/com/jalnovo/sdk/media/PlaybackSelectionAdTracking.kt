/*
 * Holds the ad-tracking choices for a playback selection. limitAdTrackingEnabled is required,
 * while the device ad id, privacy opt-out and consent strings may be null.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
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
  val additionalConsent: String?
)
