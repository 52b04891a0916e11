/*
 * Three lowercase seek directions: forward, backward and same.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

@Keep
enum class PlayerSeekDirection {
    forward,
    backward,
    same
}
