/*
 * Buffer settings: one required audio purge offset in milliseconds.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Buffer(
    val minAudioPurgeOffsetMsec: Long,
)
