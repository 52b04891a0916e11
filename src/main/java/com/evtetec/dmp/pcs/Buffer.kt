/*
 * Holds one required Long read from the minAudioPurgeOffsetMsec key.
 */
package com.evtetec.dmp.pcs

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Buffer(
    val minAudioPurgeOffsetMsec: Long
)
