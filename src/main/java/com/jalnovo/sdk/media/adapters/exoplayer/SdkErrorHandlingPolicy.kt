/*
 * Load error policy that keeps the default retry behaviour, built from the given minimum retry
 * count. HTTP 416 (Range Not Satisfiable) responses are handled by excluding the failing track, so
 * the player falls back to another track.
 */
package com.jalnovo.sdk.media.adapters.exoplayer

import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

internal class SdkErrorHandlingPolicy(minimumLoadableRetryCount: Int) :
    DefaultLoadErrorHandlingPolicy(minimumLoadableRetryCount) {
    override fun getFallbackSelectionFor(
        fallbackOptions: LoadErrorHandlingPolicy.FallbackOptions,
        loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo
    ): LoadErrorHandlingPolicy.FallbackSelection? {
        return if ((loadErrorInfo.exception as? HttpDataSource.InvalidResponseCodeException)?.run {
                responseCode == 416
            } == true
        ) {
            // The track is excluded for 60000 ms. Any other response code, or an exception that is
            // not an invalid response code, gets the default decision.
            LoadErrorHandlingPolicy.FallbackSelection(LoadErrorHandlingPolicy.FALLBACK_TYPE_TRACK, 60000)
        } else {
            super.getFallbackSelectionFor(fallbackOptions, loadErrorInfo)
        }
    }
}
