/*
 * Shared helpers for the selectors: reading a selection's format, overwriting format support, and
 * testing role flag bits.
 */
package com.fentatia.player.exo.trackselector

import androidx.media3.common.Format
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.ExoTrackSelection

// Format support value written for tracks that must not be selected.
const val FORMAT_DISABLED: Int = 5
/**
 * Reads the format of the first track index only, so tracks must not be empty; a null definition
 * gives null.
 */
fun getFormatFromSelection(trackSelection: ExoTrackSelection.Definition?): Format? =
    trackSelection?.group?.getFormat(trackSelection.tracks[0])

/**
 * The receiver is one renderer's support array, indexed by group then track to match groups; a
 * null groups array leaves it unchanged.
 */
inline fun Array<IntArray>.disableFormats(groups: TrackGroupArray?, disableFormat: (Format) -> Boolean) {
    if (groups != null) {
        for (groupIndex in 0 until groups.length) {
            val trackGroup = groups.get(groupIndex)
            for (trackIndex in 0 until trackGroup.length) {
                val format = trackGroup.getFormat(trackIndex)
                if (disableFormat(format)) {
                    timber.log.Timber.d("Disabled $format")
                    this[groupIndex][trackIndex] = FORMAT_DISABLED
                }
            }
        }
    }
}

/**
 * True only when every desired flag is present; an empty set gives true.
 */
fun hasDesiredRoleFlags(roleFlags: Int, desiredRoleFlags: HashSet<Int>) =
    desiredRoleFlags.run {
        for (roleFlag in desiredRoleFlags) {
            if (!hasRoleFlag(roleFlags, roleFlag)) {
                return@run false
            }
        }
        return@run true
    }

fun hasRoleFlag(formatRoleFlags: Int, wantedRoleFlag: Int): Boolean {
    // True if any bit overlaps; for example, 0b011 against 0b010 gives true.
    return (formatRoleFlags and wantedRoleFlag) != 0
}
