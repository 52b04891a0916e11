package com.evtetec.dmp.sgai.amp.data

import com.evtetec.dmp.sgai.amp.BreakSession
import com.evtetec.dmp.sgai.amp.InterstitialSession

/**
 * Timeline marker
 *
 * @param startPositionMs offset relative to content start.
 * @param endPositionMs offset relative to content start.
 * @param id marker id
 *
 */
data class TimelineMarker(
    val startPositionMs: Long,
    val endPositionMs: Long?,
    val id: String,
    val breakSession: BreakSession?,
    val interstitial: InterstitialSession?,
)
