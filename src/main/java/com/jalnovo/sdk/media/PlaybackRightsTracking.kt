/*
 * Holds the playback session id, with a Moshi-generated adapter, kept from shrinking.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PlaybackRightsTracking(
  val playbackSessionId: String
)
