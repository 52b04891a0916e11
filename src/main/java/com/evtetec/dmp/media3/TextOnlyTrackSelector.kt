/*
 * Changes, in place, the per-track support values in rendererFormatSupports for text renderers
 * whose tracks carry a language listed in suppressedLanguages. It walks renderers, then track
 * groups, then tracks from the mapped track info, and indexes the supports array by the same
 * renderer, group and track indices, so the two structures must line up; out-of-range group or
 * track indices are skipped.
 */
package com.evtetec.dmp.media3

import androidx.media3.common.C
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import java.util.Locale

class TextOnlyTrackSelector {
    /**
     * Matched against track languages lowercased with Locale.ROOT, so entries must be lowercase to
     * match; an empty list disables the override.
     */
    var suppressedLanguages: List<String> = emptyList()

    /**
     * Overrides the format support of text tracks whose language is in [suppressedLanguages].
     */
    fun configureFormatSupportOverrides(
        mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
        rendererFormatSupports: Array<Array<IntArray>>,
    ) {
        if (suppressedLanguages.isNotEmpty()) {
            for (rendererIndex in 0 until mappedTrackInfo.getRendererCount()) {
                if (mappedTrackInfo.getRendererType(rendererIndex)
                    == C.TRACK_TYPE_TEXT
                ) {
                    val formatSupport = rendererFormatSupports[rendererIndex]

                    val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                    for (groupIndex in 0 until trackGroups.length) {
                        val trackGroup = trackGroups[groupIndex]
                        for (trackIndex in 0 until trackGroup.length) {
                            val trackInfo = trackGroup.getFormat(trackIndex)
                            // A track without a language yields null, which is never in the list,
                            // so it is left unchanged.
                            val language = trackInfo.language?.lowercase(Locale.ROOT)
                            if (language in suppressedLanguages && groupIndex < formatSupport.size) {
                                val trackSupport = formatSupport[groupIndex]
                                if (trackIndex < trackSupport.size) {
                                    trackSupport[trackIndex] = 5
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
