package com.solrotix.disney.media.player.features.subtitles

import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.SharedFlow

class PlaybackEventCollector(
    private val flow: SharedFlow<PlaybackSessionEvent?>,
    private val viewModel: SubtitleViewModel
) {

    /**
     * Only BreakEndedEvent is acted on; all other session events are ignored.
     */
    suspend fun collect() {
        flow.collect {
            //When a break ends we re-apply the current caption preference
            if (it is PlaybackSessionEvent.BreakEndedEvent) {
                // The system captioning setting or the stored switch turns captions back on, as
                // at the session's first playback.
                val currentlyToggled = viewModel.captionsPreferred
                viewModel.mvi.launchIntent {
                    // notifyUser is false, so a toggle event is sent instead of the user notice.
                    RefreshCaptionsPreferenceCollector(viewModel, currentlyToggled, false).collect(this)
                }
            }
        }
    }
}
