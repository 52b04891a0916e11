/*
 * Five playback states; @Keep stops shrinkers from renaming them, so these lowercase names
 * persist.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class PlaybackState {
    buffering,
    finished,
    paused,
    playing,
    seeking;
}
