/*
 * Holds one interstitial break as decoded by Moshi, with snake_case JSON keys mapped to Kotlin
 * properties, and turns it into the plugin's Interstitial2 through into(). The asset list stays a
 * raw string until conversion, when it becomes a Uri. endPositionMs and seekableState are var, so
 * they can change after decoding, and into() reads whatever values they hold at call time.
 */
package com.jalvivik.nve.player.mel.adapter

import android.net.Uri

import androidx.annotation.Keep

import com.jalvivik.androidmediaplugin.Interstitial2
import com.jalvivik.androidmediaplugin.data.BreakPosition
import com.jalvivik.androidmediaplugin.data.SeekableState2
import com.jalvivik.androidmediaplugin.playio.AdInsertionBehavior
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MediaXInterstitial(
    val id: String,
    @Json(name = "interstitial_type")
    val type: BreakPosition,
    @Json(name = "insertion_method")
    val insertionMethod: AdInsertionBehavior,
    @Json(name = "asset_list_uri")
    val assetList: String,
    @Json(name = "start_position")
    val startPositionMs: Long,
    @Json(name = "end_position")
    var endPositionMs: Long?,
    @Json(name = "resolve_position")
    val resolvePositionMs: Long?,
    @Json(name = "planned_duration")
    val plannedDurationMs: Long?,
    @Json(name = "midroll_index")
    val midrollIndex: Int?,
    @Json(name = "live_payload")
    val livePayload: MediaXInterstitialLivePayload?,
    val order: Int,
    @Json(name = "seekable_state")
    var seekableState: SeekableState2?,
) {
    /**
     * Arguments are passed by position, so their order must match Interstitial2's constructor. A
     * null livePayload stays null instead of being converted.
     */
    fun into(): Interstitial2 = Interstitial2(
        id,
        type,
        insertionMethod,
        Uri.parse(assetList),
        startPositionMs,
        endPositionMs,
        resolvePositionMs,
        plannedDurationMs,
        midrollIndex,
        livePayload?.into(),
        order,
        seekableState,
    )
}
