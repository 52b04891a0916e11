/*
 * Derives an interstitial's end position and maps interstitial types to QoE pod positions.
 */
package com.evtetec.dmp.sgai.ext

import com.evtetec.dmp.sgai.amp.Interstitial
import com.evtetec.dmp.sgai.amp.data.InterstitialType
import com.jalnovo.sdk.pqoe.models.PodPosition

internal fun Interstitial.safeEndMS(isLive: Boolean): Long =
    if (isLive)
        /**
         * For live content, a missing end falls back to start plus planned duration, with a null
         * duration counted as zero; non-live content uses the start position.
         */
        endPositionMs ?: (startPositionMs + plannedDurationMs.orZero())
    else
        startPositionMs

internal fun InterstitialType.toQoePodPosition(): PodPosition = when (this) {
    InterstitialType.Preroll -> PodPosition.preroll
    InterstitialType.Midroll -> PodPosition.midroll
    InterstitialType.Postroll -> PodPosition.postroll
}
