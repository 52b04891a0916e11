/*
 * JSON-mapped playback preferences: preferDtsx is required, and prefer3d defaults to false.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class PlaybackSelectionPreferences(val preferDtsx : Boolean, val prefer3d: Boolean = false)
