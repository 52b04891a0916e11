/*
 * Holds supported video codecs and a multi-codec flag; the flag is read and written under the JSON
 * key supportsMultiCodecMaster.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep
import com.evtetec.dmp.PlaybackSession
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CodecAttributes(
    val video: List<PlaybackSession.SupportedCodec>?,
    @Json(name = "supportsMultiCodecMaster")
    val supportsMultiCodecMultiVariantPlaylist: Boolean?
)
