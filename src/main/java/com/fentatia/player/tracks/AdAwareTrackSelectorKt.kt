@file:JvmName("AdAwareTrackSelectorKt")

package com.fentatia.player.tracks

/**
 * Check if a [SubtitleTrack] of an insertion is "equivalent" in relation to the core/main player.
 * That condition is true if:
 * - both tracks are from the same 'language'
 * - both tracks have the same 'forced' flag
 * - both tracks have same 'descriptive' flag
 */
internal fun SubtitleTrack.isEquivalentTo(mainTrack: SubtitleTrack): Boolean =
    format.language == mainTrack.format.language &&
        format.isForced() == mainTrack.format.isForced() &&
        format.isDescriptive() == mainTrack.format.isDescriptive()

/**
 * Check if a [AudioTrack] of an insertion is "equivalent" in relation to the core/main player.
 * That condition is true if:
 * - both tracks are from the same 'language'
 * - both tracks have same 'descriptive' flag
 */
internal fun AudioTrack.isEquivalentTo(mainTrack: AudioTrack): Boolean =
    format.language == mainTrack.format.language &&
        format.isDescriptive() == mainTrack.format.isDescriptive()
