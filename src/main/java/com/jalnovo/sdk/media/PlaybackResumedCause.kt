package com.jalnovo.sdk.media

import androidx.annotation.Keep
import com.squareup.moshi.g_2

@Keep
enum class PlaybackResumedCause {
    user,

    stall,

    applicationForegrounded,

    @g_2(name = "app")
    liveEndofWindow
}
