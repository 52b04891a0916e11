/*
 * Helpers for choosing a stream by bitrate and for deriving a candidate's name from its format id.
 */
@file:JvmName("TrackHelperKt")

package com.jalnovo.sdk.internal.media.offline

import com.jalnovo.sdk.internal.media.Streamable

fun <T : Streamable> findTargetBitrate(
    filtered: List<T>,
    sorted: List<T>,
    constraintRate: Int
): T? {
    // Filtered bitrates [500, 700, 900] give 700 for cap 800 and 500 for cap 400.
    return filtered.lastOrNull { it.bitrate <= constraintRate }
        ?: filtered.firstOrNull { it.bitrate > constraintRate }
        ?: sorted.lastOrNull { it.bitrate <= constraintRate }
        ?: sorted.firstOrNull { it.bitrate > constraintRate }
}

val VariantCandidate.name: String
    get() {
        val id = this.format.id

        return when {
            // An id of "a:b:en" gives "en"; a null id or one without a colon gives "".
            id?.contains(':') == true -> id.substringAfterLast(':', id)
            else -> ""
        }
    }
