/*
 * Holds the live-stream details found in an interstitial's live_payload object and converts them
 * into the plugin's InterstitialLivePayload2. All three fields are declared non-null.
 */
package com.jalvivik.nve.player.mel.adapter

import androidx.annotation.Keep

import com.jalvivik.androidmediaplugin.data.BreakContentType2
import com.jalvivik.androidmediaplugin.data.InterstitialLivePayload2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class MediaXInterstitialLivePayload(
    @Json(name = "interstitial_type")
    val interstitialType: MediaXLiveInterstitialType,
    @Json(name = "break_index")
    val breakIndex: Int,
    @Json(name = "content_type")
    val contentType: BreakContentType2,
) {
    /**
     * The interstitial type is converted through its own into(), while breakIndex and contentType
     * pass through unchanged.
     */
    fun into(): InterstitialLivePayload2 {
        return InterstitialLivePayload2(
            interstitialType.into(),
            breakIndex,
            contentType,
        )
    }
}
