/*
 * Codec capabilities with supported video codecs and a multi-codec flag. The flag is read from the
 * JSON key supportsMultiCodecMaster.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class CodecAttributes(
    val video: List<SupportedCodec>?,
    @Json(name = "supportsMultiCodecMaster") val supportsMultiCodecMultiVariantPlaylist: Boolean?
)
