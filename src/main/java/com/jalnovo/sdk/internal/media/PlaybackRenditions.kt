/*
 * Holds the audio and subtitle rendition lists, both empty when JSON omits them.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep
import com.jalnovo.sdk.media.AudioRendition
import com.jalnovo.sdk.media.SubtitleRendition
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PlaybackRenditions(
    val audio: List<AudioRendition> = emptyList(),
    val subtitles: List<SubtitleRendition> = emptyList()
)
