/*
 * Extension functions on the Media3 track selection builder: two set a caption policy through
 * ignored text selection flags, and two pick an audio or text track by matching a format label
 * against the player's current tracks; each returns the builder for chaining.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionOverride
import androidx.media3.common.TrackSelectionParameters

/**
 * Ignoring no flags lets default and autoselect text tracks be chosen automatically.
 */
public fun TrackSelectionParameters.Builder.allCaptions(): TrackSelectionParameters.Builder =
    setIgnoredTextSelectionFlags(0)

/**
 * Ignoring DEFAULT and AUTOSELECT means those flags no longer make a text track auto-selected,
 * leaving forced tracks as the flagged choice.
 */
public fun TrackSelectionParameters.Builder.forcedCaptionsOnly(): TrackSelectionParameters.Builder =
    setIgnoredTextSelectionFlags(C.SELECTION_FLAG_DEFAULT or C.SELECTION_FLAG_AUTOSELECT)

internal fun TrackSelectionParameters.Builder.setAudioTrackByLabel(player: Player, label: String?): TrackSelectionParameters.Builder =
    setTrackByLabel(player, C.TRACK_TYPE_AUDIO, label)

internal fun TrackSelectionParameters.Builder.setTextTrackByLabel(player: Player, label: String?): TrackSelectionParameters.Builder =
    setTrackByLabel(player, C.TRACK_TYPE_TEXT, label)

private fun TrackSelectionParameters.Builder.setTrackByLabel(
    player: Player,
    @C.TrackType trackType: Int,
    label: String?
): TrackSelectionParameters.Builder {
    if (label != null) {
        val currentTracks = player.currentTracks
        // Takes the first supported group of the requested type whose first format's label equals
        // label exactly; the other formats in the group are not compared.
        val thisPlayerTextTrackGroup = currentTracks.groups.firstOrNull { trackGroup ->
            trackGroup.type == trackType &&
                trackGroup.isSupported &&
                trackGroup.mediaTrackGroup.getFormat(0).label == label
        }
        if (thisPlayerTextTrackGroup != null) {
            // Selects track 0 of that group; setOverrideForType drops any earlier override for the
            // same track type.
            thisPlayerTextTrackGroup.mediaTrackGroup?.let { trackGroup ->
                return setOverrideForType(TrackSelectionOverride(trackGroup, 0))
            }
        }
    }
    // A null label or no match leaves the builder untouched, so the current selection stays.
    return this
}
