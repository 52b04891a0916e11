/*
 * Describes one scheduled interstitial: its asset list URL, its millisecond positions and
 * duration, and optional live and midroll data. Only endPositionMs and seekableState can change
 * after construction.
 */
package com.evtetec.dmp.sgai.amp

import com.evtetec.dmp.sgai.amp.data.InterstitialLivePayload
import com.evtetec.dmp.sgai.amp.data.InterstitialType
import com.evtetec.dmp.sgai.amp.data.SeekableState
import com.jalvivik.androidmediaplugin.playio.AdInsertionBehavior

data class Interstitial(
    val id: String,
    val type: InterstitialType,
    val insertionMethod: AdInsertionBehavior,
    val assetListUrl: String,
    val startPositionMs: Long,
    var endPositionMs: Long?,
    val resolvePositionMs: Long?,
    val plannedDurationMs: Long?,
    val midrollIndex: Int?,
    val livePayload: InterstitialLivePayload?,
    val order: Int,
    var seekableState: SeekableState?
)
