/*
 * Reasons playback resumed after a pause, serialized by constant name.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Keep
enum class PlaybackResumeCause {
    app,
    user,
    stall,
    applicationForegrounded
}
