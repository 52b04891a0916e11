/*
 * @Keep enum of ten playback activity values whose names must survive code shrinking.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

@Keep
enum class PlaybackActivity {
    ended,
    paused,
    rebufferingEnded,
    rebufferingStarted,
    resumed,
    seekEnded,
    seekStarted,
    started,
    bitrateChanged,
    variantFetched
}
