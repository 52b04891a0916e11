/*
 * Payload for a live interstitial that pairs its LiveAvailType with a break index and content
 * type; data-class equality compares all three.
 */
package com.jalvivik.androidmediaplugin.data

import com.jalvivik.androidmediaplugin.playio.LiveAvailType

data class InterstitialLivePayload2(
    val interstitialType: LiveAvailType,
    val breakIndex: Int,
    val contentType: BreakContentType2
) {
    override fun toString() =
        "InterstitialLivePayload(interstitialType=$interstitialType, breakIndex=$breakIndex, contentType=$contentType)"
}
