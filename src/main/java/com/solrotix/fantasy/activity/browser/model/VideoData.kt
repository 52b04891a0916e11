/*
 * Moshi model of video playback settings, with a default for every field; playLocation turns the
 * raw playLocation string into a PlayLocation value.
 */
package com.solrotix.fantasy.activity.browser.model

import com.evtetec.player.data.PlayLocation
import com.solrotix.model.componentfeed.Item

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoData(
    val videos: List<String> = emptyList(),
    @Json(name = "URL") val url: String? = null,
    @Json(name = "isPrestitialAd") val prestitialAd: Boolean = false,
    val deviceId: String? = null,
    val minimumDuration: Long = 0,
    val title: String? = null,
    val videoObjects: List<Item>? = null,
    val screen: String? = null,
    val adUnit: String? = null,
    val csai: Boolean = true,
    val adTag: String? = null,
    @Json(name = "playLocation")
    val playLocationBackingProperty: String? = null
) {
    /**
     * Matching ignores case, so "PlayerCard" gives PlayerCard. Null or empty text gives NewsFeed,
     * and any other text, such as "article", is kept in WebVal.
     */
    val playLocation: PlayLocation
        get() = when {
            playLocationBackingProperty.equals("playercard", true) -> PlayLocation.PlayerCard
            playLocationBackingProperty.equals("pushNotification", true) -> PlayLocation.PushNotification
            playLocationBackingProperty.isNullOrEmpty() -> PlayLocation.NewsFeed
            else -> PlayLocation.WebVal(playLocationBackingProperty)
        }
}
