/*
 * How a playback was initiated; Moshi serializes each constant as its uppercase form, e.g.
 * backgroundAutoplay as BACKGROUND_AUTOPLAY.
 */
package com.jalnovo.sdk.media

import com.squareup.moshi.Json

enum class PlaybackInitiationContext {
    @Json(name = "ONLINE") online,
    @Json(name = "OFFLINE") offline,
    @Json(name = "GROUPWATCH") groupWatch,
    @Json(name = "SHAREPLAY") sharePlay,
    @Json(name = "MULTICAST") multicast,
    @Json(name = "BACKGROUND_AUTOPLAY") backgroundAutoplay;
}
