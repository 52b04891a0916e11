/*
 * Reasons a resume can be reported, sharing player, stall and user with pauses.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class PlaybackResumedCause {
    app,
    applicationForegrounded,
    player,
    stall,
    user,
}
