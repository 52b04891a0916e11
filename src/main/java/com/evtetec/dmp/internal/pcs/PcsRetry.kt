/*
 * Holds retry limits and delays for startup playback, playback, HDCP and decoder failures, read
 * from JSON through a Moshi-generated adapter.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, so a JSON key that is absent leaves its field null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class PcsRetry(
    val startupPlaybackErrorRetryLimit: Int? = null,
    val playbackErrorRetryLimit: Int? = null,
    val startupPlaybackErrorRetryDelayMs: Long? = null,
    val playbackErrorRetryLimitRetryDelayMs: Long? = null,
    val clearRetryCountersAfterPlaybackDurationSeconds: Int? = null,
    val hdcpFailureRetryLimit: Int? = null,
    val decoderFailureRetryLimit: Int? = null,
    val decoderRetryDelayMs: Long? = null,
)
