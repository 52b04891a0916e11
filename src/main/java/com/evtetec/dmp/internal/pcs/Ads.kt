/*
 * Ads settings: required VOD and live configs plus an optional progress interval.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Ads(
    val vod: VodConfig,
    val live: LiveConfig,
    val breakProgressEventIntervalMs: Long? = null,
)
