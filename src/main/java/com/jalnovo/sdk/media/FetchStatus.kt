package com.jalnovo.sdk.media

import androidx.annotation.Keep

/**
 * How a network request made for playback ended.
 */
@Keep
enum class FetchStatus {
    cancelled,
    completed,
    noNetwork,
}
