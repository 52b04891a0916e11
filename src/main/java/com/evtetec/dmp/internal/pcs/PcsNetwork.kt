/*
 * Holds optional network timeouts in milliseconds; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PcsNetwork(
    val connectTimeoutMs: Long?,
    val readTimeoutMs: Long?,
    val writeTimeoutMs: Long?,
    val completionTimeoutMs: Long?,
)
