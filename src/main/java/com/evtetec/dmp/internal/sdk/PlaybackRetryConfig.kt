/*
 * Builds one RetryConfig for a playback session by taking each of its eight fields from the client
 * config, then the PCS config, then the RetryConfig defaults.
 */
package com.evtetec.dmp.internal.sdk

import com.evtetec.dmp.RetryConfig
import com.evtetec.dmp.internal.pcs.PcsRetry

/**
 * Merges SDK [RetryConfig] with PCS-delivered [PcsRetry] overrides for a playback session.
 */
object PlaybackRetryConfig {

    /**
     * For each field, a non-null client value wins, then a non-null PCS value, then the default; a
     * null clientConfig sends every field straight to PCS and the defaults. Example: a null client
     * playbackErrorRetryLimit with PCS 3 gives 3, while a client value of 5 gives 5 whatever PCS
     * holds.
     */
    fun resolve(
        clientConfig: RetryConfig?,
        pcsRetry: PcsRetry
    ): RetryConfig {
        // A no-argument RetryConfig supplies the last fallback for every field.
        val defaults = RetryConfig()
        return RetryConfig(
            startupPlaybackErrorRetryLimit = clientConfig?.startupPlaybackErrorRetryLimit
                ?: pcsRetry.startupPlaybackErrorRetryLimit ?: defaults.startupPlaybackErrorRetryLimit,
            playbackErrorRetryLimit = clientConfig?.playbackErrorRetryLimit
                ?: pcsRetry.playbackErrorRetryLimit ?: defaults.playbackErrorRetryLimit,
            startupPlaybackErrorRetryDelayMs = clientConfig?.startupPlaybackErrorRetryDelayMs
                ?: pcsRetry.startupPlaybackErrorRetryDelayMs ?: defaults.startupPlaybackErrorRetryDelayMs,
            playbackErrorRetryLimitRetryDelayMs = clientConfig?.playbackErrorRetryLimitRetryDelayMs
                ?: pcsRetry.playbackErrorRetryLimitRetryDelayMs ?: defaults.playbackErrorRetryLimitRetryDelayMs,
            clearRetryCountersAfterPlaybackDurationSeconds =
                clientConfig?.clearRetryCountersAfterPlaybackDurationSeconds
                    ?: pcsRetry.clearRetryCountersAfterPlaybackDurationSeconds
                    ?: defaults.clearRetryCountersAfterPlaybackDurationSeconds,
            hdcpFailureRetryLimit = clientConfig?.hdcpFailureRetryLimit
                ?: pcsRetry.hdcpFailureRetryLimit ?: defaults.hdcpFailureRetryLimit,
            decoderFailureRetryLimit = clientConfig?.decoderFailureRetryLimit
                ?: pcsRetry.decoderFailureRetryLimit ?: defaults.decoderFailureRetryLimit,
            decoderRetryDelayMs = clientConfig?.decoderRetryDelayMs
                ?: pcsRetry.decoderRetryDelayMs ?: defaults.decoderRetryDelayMs
        )
    }
}
