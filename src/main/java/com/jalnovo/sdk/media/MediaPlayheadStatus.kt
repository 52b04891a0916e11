/*
 * Lists the states a MediaPlayhead can report. NoPlayhead is the default for a playhead built
 * without data.
 */
package com.jalnovo.sdk.media

import androidx.annotation.Keep

@Keep
enum class MediaPlayheadStatus {
    PlayheadFound,
    NoPlayhead,
    Unavailable;
}
