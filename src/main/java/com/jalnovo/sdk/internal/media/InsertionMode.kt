/*
 * Enum of the two insertion modes, SGAI and SSAI, used for Insertion.mode.
 */
package com.jalnovo.sdk.internal.media

import androidx.annotation.Keep

@Keep
internal enum class InsertionMode {
    SGAI,
    SSAI
}
