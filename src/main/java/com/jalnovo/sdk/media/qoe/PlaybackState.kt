/*
 * Four lowercase playback states: paused, buffering, finished and playing.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

@Keep
enum class PlaybackState {
    paused,
    buffering,
    finished,
    playing
}
