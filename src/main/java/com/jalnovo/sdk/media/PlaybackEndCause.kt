package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Keep
enum class PlaybackEndCause {
    applicationExit,
    applicationBackground,
    /**
     * Platform native player user actions
     */
    user,
    /**
     * When the video reaches the end
     */
    playedToEnd,
    error,
    /**
     * Captures inactive modal release scenarios
     */
    inactiveModal
}
