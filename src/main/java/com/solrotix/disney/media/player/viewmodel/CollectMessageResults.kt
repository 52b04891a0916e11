/*
 * Turns scrub gestures into scrub-message actions on the view model's MVI store, using the
 * player's latest playback session event; collect suspends for as long as both source flows stay
 * active.
 */
package com.solrotix.disney.media.player.viewmodel

import com.evtetec.dmp.PlaybackSessionEvent
import kotlinx.coroutines.flow.combine

class CollectMessageResults(
    private val viewModel: DisneyMediaPlayerViewModel,
) {

    suspend fun collect() {
        val playerIntents = viewModel.playerIntents
        val playbackSessionEvents = viewModel.player.playbackSessionEvents
        // Pair every intent with the latest playback session event
        combine(
            playerIntents, playbackSessionEvents
        ) { intent: PlayerIntent, event: PlaybackSessionEvent ->
            Pair(intent, event)
        }
            .collect { (intent, event) ->
                val mviStore = viewModel.mviStore
                // combine emits nothing until both flows have emitted, then re-emits the latest
                // intent on each new event, so a Scrub is dispatched again per event until another
                // intent arrives; all other intents are ignored.
                when (intent) {
                    is PlayerIntent.Scrub -> mviStore.dispatch(
                        ShowScrubMessageContinuation(
                            event,
                            viewModel,
                            null
                        )
                    )

                    is PlayerIntent.ScrubEnd -> mviStore.dispatch(ClearScrubMessageContinuation(2, null))

                    else -> Unit
                }
            }
    }
}
