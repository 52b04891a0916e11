/*
 * Checks whether every format in every group of a TrackGroupArray passes the given Atmos
 * predicate, returning false as soon as one format does not.
 */
package com.evtetec.dmp.media3

import androidx.annotation.VisibleForTesting
import androidx.media3.common.Format
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.source.TrackGroupArray

/**
 * Determines if every track in every group is an atmos track.
 */
@OptIn(UnstableApi::class)
@VisibleForTesting
internal fun TrackGroupArray.hasAtmosOnly(isAtmos: (Format) -> Boolean): Boolean {
    // This is true for an array with no groups, and an empty group counts as all-Atmos.
    return (0 until length).all { index ->
        val group = this[index]
        (0 until group.length).all { trackIndex ->
            val format = group.getFormat(trackIndex)
            isAtmos(format)
        }
    }
}
