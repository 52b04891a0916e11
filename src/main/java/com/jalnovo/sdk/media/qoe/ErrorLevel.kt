/*
 * Three severity levels for an error event, with constant names preserved by Keep.
 */
package com.jalnovo.sdk.media.qoe

import androidx.annotation.Keep

@Keep
enum class ErrorLevel {
    info, warn, error
}
