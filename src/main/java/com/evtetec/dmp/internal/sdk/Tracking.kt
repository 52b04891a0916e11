/*
 * Pairs rights tracking with ad tracking; both are required, and Moshi generates the JSON adapter
 * for it.
 */
package com.evtetec.dmp.internal.sdk

import androidx.annotation.Keep
import com.jalnovo.sdk.media.PlaybackRightsTracking
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Tracking(
    val tracking: PlaybackRightsTracking,
    val adTracking: PlaybackSelectionAdTracking
)
