/*
 * Filters text track selection: format support for suppressed languages can be overwritten before
 * selection, and a chosen text track is dropped unless it is forced, a text language is preferred,
 * or captions are on.
 */
package com.fentatia.player.exo.trackselector

import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.exoplayer.source.TrackGroupArray
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.ExoTrackSelection
import androidx.media3.exoplayer.trackselection.MappingTrackSelector
import com.fentatia.player.tracks.isForced

class TextOnlyTrackSelector {
    /**
     * When false and no text language is preferred, only forced tracks survive selectTextTrack.
     */
    var captionsEnabled = false
    internal var suppressedLanguages: List<String> = emptyList()

    /**
     * A null format counts as not forced; for example, with no preferred languages and captions
     * off, a non-forced track gives true, so it is dropped.
     */
    fun shouldDisableCaptions(
            parameters: DefaultTrackSelector.Parameters,
            selectedFormat: Format?
    ): Boolean = selectedFormat?.isForced() != true &&
            parameters.preferredTextLanguages.isEmpty() &&
            !captionsEnabled

    /**
     * Stored lowercased so that matching against format languages ignores case.
     */
    fun setSuppressedLanguages(languages: List<String>) {
        suppressedLanguages = languages.map { it.lowercase() }
    }
    /**
     * The support array is indexed by renderer, then group, then track, and it is changed in
     * place; only text renderers are touched.
     */
    fun configureFormatSupportOverrides(
            mappedTrackInfo: MappingTrackSelector.MappedTrackInfo,
            rendererFormatSupports: Array<Array<IntArray>>
    ) {
        if (suppressedLanguages.isNotEmpty()) {
            for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                if (C.TRACK_TYPE_TEXT != mappedTrackInfo.getRendererType(rendererIndex)) {
                    continue
                }
                val formatSupport = rendererFormatSupports[rendererIndex]
                val rendererTrackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)

                // A format with no language lowercases to null and never matches.
                formatSupport.disableFormats(rendererTrackGroups) { format ->
                    suppressedLanguages.contains(format.language?.lowercase())
                }
            }
        }
    }

    /**
     * groups is used only in the warning log.
     */
    fun selectTextTrack(
            groups: TrackGroupArray?,
            parameters: DefaultTrackSelector.Parameters,
            superSelection: ExoTrackSelection.Definition?
    ): ExoTrackSelection.Definition? {

        if (superSelection == null) {
            return null
        }
        val selectedFormat = getFormatFromSelection(superSelection)
        if (selectedFormat == null) {
            return null.also { timber.log.Timber.w("Format from selection was null $groups") }
        }

        if (shouldDisableCaptions(parameters, selectedFormat)) {
            return null
        }

        return superSelection
    }
}
