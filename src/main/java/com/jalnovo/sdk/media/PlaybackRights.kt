/*
 * Playback rights with a Moshi adapter; pccAiringId is nullable, and tracking maps analytics keys
 * to values that may be null.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PlaybackRights(val availId: String, val pccAiringId: String?, val tracking: Map<MediaAnalyticsKey, Map<String, Any?>>)
