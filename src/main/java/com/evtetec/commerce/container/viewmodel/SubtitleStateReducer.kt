/*
 * For kind 0, maps a message string to a container result; for any other kind, clears the selected
 * subtitle track from the view state.
 */
package com.evtetec.commerce.container.viewmodel

import com.solrotix.disney.media.player.features.subtitles.SubtitlesViewState

// kind selects which of the bundled callbacks runs
class SubtitleStateReducer(val kind: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> return CommerceContainerResultFactory.fromMessage(o as String)
            else -> {
                val state = o as SubtitlesViewState
                // copy keeps every other field of the state as it was.
                return state.copy(selectedTrack = null)
            }
        }
    }
}
