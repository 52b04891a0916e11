/*
 * Finds an attribute value in a multivariant playlist's raw tags by matching the variant's
 * bandwidth.
 */
package com.evtetec.dmp.media3.listeners

import androidx.media3.exoplayer.hls.playlist.HlsMultivariantPlaylist

internal fun HlsMultivariantPlaylist.getValueFromTagViaBitrate(
    bitrate: Int,
    key: String,
): String =
    tags.firstOrNull {
        it.contains(key) && it.contains("BANDWIDTH=$bitrate")
    }?.run {
        // For example, "BANDWIDTH=5000000,VIDEO-RANGE=PQ" gives "PQ".
        substringAfter("$key=").substringBefore(",")
    }.orEmpty()
