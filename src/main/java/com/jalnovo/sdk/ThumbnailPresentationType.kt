/*
 * Kinds of thumbnail presentation; Presentation defaults to MAIN.
 */
package com.jalnovo.sdk

import androidx.annotation.Keep

@Keep
enum class ThumbnailPresentationType {
    BUMPER,
    MAIN,
    DUB_CARD
}
