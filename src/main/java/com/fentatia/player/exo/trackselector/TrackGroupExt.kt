/*
 * Checks whether a track group or group array holds any tracks, or any track of a given type.
 */
package com.fentatia.player.exo.trackselector

import androidx.media3.common.TrackGroup
import androidx.media3.exoplayer.source.TrackGroupArray
import com.fentatia.player.tracks.trackType

fun TrackGroupArray.containsTracks(): Boolean = (0 until length).any { get(it).containsTracks() }
/**
 * The elvis binds before the comparison, so a null group counts as length 0 and gives false.
 */
fun TrackGroup?.containsTracks(): Boolean = this?.length ?: 0 > 0
fun TrackGroup.containsTrackOfType(trackType: Int): Boolean {
    val length = length
    if (length == 0) {
        return false
    }
    for (i in 0 until length) {
        val format = getFormat(i)
        if (format.trackType() == trackType) {
            return true
        }
    }
    return false
}
