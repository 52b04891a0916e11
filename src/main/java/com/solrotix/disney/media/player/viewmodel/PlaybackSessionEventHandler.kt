package com.solrotix.disney.media.player.viewmodel

import com.evtetec.dmp.PlaybackSessionEvent

// Forwards playback session events to the view model.
class PlaybackSessionEventHandler(
    val viewModel: DisneyMediaPlayerViewModel
) : Function1<PlaybackSessionEvent, Unit> {
    /**
     * Lets this handler be passed wherever a (PlaybackSessionEvent) -> Unit listener is expected;
     * every event goes straight to the view model.
     */
    override fun invoke(event: PlaybackSessionEvent) {
        viewModel.dispatchEvent(event)
    }
}
