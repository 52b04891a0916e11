/*
 * Lists the causes a resumed playback can report; each serializes by its constant name except
 * liveEndofWindow, which maps to "app".
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
enum class PlaybackResumedCause {
    user,

    stall,

    applicationForegrounded,

    @Json(name = "app")
    liveEndofWindow
}
