/*
 * Renderer tuning options, each with a default used when its key is missing from JSON.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RendererConfig(
    val forceDecoderReinitOnFrameRateChange: Boolean = false,
    val requiresTunnelingDecoder: Boolean = false,
    val minUHDCompressionRatio: Int = 2
)
