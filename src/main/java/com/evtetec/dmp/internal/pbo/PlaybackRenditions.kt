/*
 * Pairs the audio and subtitle renditions that PlaybackRenditionsJsonAdapter serializes.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.jalnovo.sdk.media.AudioRendition
import com.jalnovo.sdk.media.SubtitleRendition
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal data class PlaybackRenditions(
    val audio: List<AudioRendition>,
    val subtitles: List<SubtitleRendition>
) {
    /**
     * Gives an instance with both lists empty, since the primary constructor has no defaults.
     */
    constructor() : this(emptyList(), emptyList())
}
