/*
 * Reasons a pause can be reported, kept by @Keep against code shrinking.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class PlaybackPausedCause {
    applicationBackground,
    inactiveModal,
    player,
    stall,
    user,
}
