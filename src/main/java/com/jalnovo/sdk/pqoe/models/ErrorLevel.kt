/*
 * Lists three severity levels, and @Keep stops code shrinking from removing or renaming them.
 */
package com.jalnovo.sdk.pqoe.models

import androidx.annotation.Keep

@Keep
enum class ErrorLevel {
    error,
    info,
    warn,
}
