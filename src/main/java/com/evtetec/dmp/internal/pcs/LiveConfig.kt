/*
 * Holds live playback settings: beacon and pod-resolve timeouts, grace-period timing, an excessive
 * ad buffering timeout, and enable and live DAI flags.
 */
package com.evtetec.dmp.internal.pcs

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so keys absent from the JSON parse to null rather than failing.
 */
@JsonClass(generateAdapter = true)
@Keep
data class LiveConfig(
    val beaconConnectionTimeoutMs: Long?,
    val beaconResponseTimeoutMs: Long?,
    val enabled: Boolean?,
    val enableLiveDAI: Boolean?,
    val gracePeriodMs: Long?,
    val gracePeriodDecisionLeadTimeMs: Long?,
    val podResolveConnectionTimeoutMs: Long?,
    val podResolveLeadTimeMs: Long?,
    val podResolveResponseTimeoutMs: Long?,
    val excessiveAdBufferingTimeoutMs: Long?
)
