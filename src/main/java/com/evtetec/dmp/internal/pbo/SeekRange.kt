/*
 * Names the seek ranges: none, start-over and join point.
 */
package com.evtetec.dmp.internal.pbo

import androidx.annotation.Keep

@Keep
enum class SeekRange {
    NO_SEEK,
    STARTOVER,
    JOIN_POINT
}
