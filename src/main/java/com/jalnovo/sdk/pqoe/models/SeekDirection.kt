package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

/**
 * Which way a seek in a live stream moved relative to the live edge.
 */
@Keep
enum class SeekDirection {
    fromLiveEdge,
    toLiveEdge,
}
