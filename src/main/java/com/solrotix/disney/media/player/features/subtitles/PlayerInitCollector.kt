/*
 * For each non-null playback session, launches a caption refresh that notifies the user, with
 * captions forced on only when they are preferred and initialized is false.
 */
package com.solrotix.disney.media.player.features.subtitles

import kotlinx.coroutines.flow.filterNotNull

class PlayerInitCollector(private val viewModel: SubtitleViewModel) {


    suspend fun collect() {

        viewModel.sessionFlow.filterNotNull().collect { playbackSessionControl ->

            val forced = viewModel.captionsPreferred && !viewModel.initialized

            viewModel.mvi.launchIntent {
                RefreshCaptionsPreferenceCollector(viewModel, forced, true).collect(this)
            }
        }
    }

}
