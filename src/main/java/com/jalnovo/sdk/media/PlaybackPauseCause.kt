package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Keep
enum class PlaybackPauseCause {
    /**
     * Pause causes mirror PlaybackEndCause naming; adding one here does not add it elsewhere.
     */
    user,
    stall,
    applicationBackground,
    /**
     * Captures inactive modal release scenarios
     */
    inactiveModal;
}
