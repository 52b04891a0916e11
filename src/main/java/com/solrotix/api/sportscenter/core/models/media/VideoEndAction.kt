package com.solrotix.api.sportscenter.core.models.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * What the player does when a video ends: play the next one, play it again, or stop. Travels
 * through a Parcel by name.
 */
@JsonClass(generateAdapter = false)
enum class VideoEndAction {
    @Json(name = "unknown") UNKNOWN,
    @Json(name = "next") NEXT,
    @Json(name = "replay") REPLAY,
    @Json(name = "stop") STOP,
}
