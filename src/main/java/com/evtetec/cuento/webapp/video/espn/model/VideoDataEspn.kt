/*
 * Moshi payload for the open-video command, with a default for every field so missing keys still
 * parse. The raw play-location string is turned into a PlayLocation each time it is read.
 */
package com.evtetec.cuento.webapp.video.espn.model

import com.solrotix.model.componentfeed.Item
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

private const val PLAY_LOCATION_PLAYER_CARD = "playercard"
private const val PLAY_LOCATION_PUSH_NOTIFICATION = "pushNotification"

@JsonClass(generateAdapter = true)
data class VideoDataEspn(
    @Json(name = "isPrestitialAd")
    val prestitialAd: Boolean = false,
    /** An optional title. */
    val title: String? = null,
    /** The video metadata. */
    val videoObjects: List<Item>? = null,

    val screen: String? = null,

    val csai: Boolean = true,
    val adTag: String? = null,
    val adUnit: String? = null,
    /** Defines where the video is playing from */
    @Json(name = "playLocation")
    val playLocationBackingProperty: String? = null,
    val rosterPlayerIds: List<String>? = null,
    val playbackOrigin: String? = null,
    val sportId: String? = null

){
    /**
     * Recomputed on every access, with case-insensitive matching. For example, "PlayerCard" gives
     * PlayerCard and "PUSHNOTIFICATION" gives PushNotification. Other non-empty text such as
     * "home" gives WebVal("home"), while null or "" gives NewsFeed.
     */
    val playLocation: PlayLocation
        get() = when {
            playLocationBackingProperty.equals(PLAY_LOCATION_PLAYER_CARD, true) -> {
                PlayLocation.PlayerCard
            }
            playLocationBackingProperty.equals(PLAY_LOCATION_PUSH_NOTIFICATION, true) -> {
                PlayLocation.PushNotification
            }

            // isNullOrEmpty lets the compiler smart-cast the string to non-null for WebVal.
            !playLocationBackingProperty.isNullOrEmpty() -> {
                PlayLocation.WebVal(playLocationBackingProperty)
            }
            else -> {
                PlayLocation.NewsFeed
            }
        }
}
