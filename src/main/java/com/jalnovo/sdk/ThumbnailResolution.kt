/*
 * Five resolution choices: NONE and ALL alongside LOW, MED and HIGH.
 */
package com.jalnovo.sdk

import androidx.annotation.Keep

@Keep
enum class ThumbnailResolution {
    LOW,
    MED,
    HIGH,
    NONE,
    ALL
}
