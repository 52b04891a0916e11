package com.solrotix.disney.media.player.viewmodel

import com.solrotix.mvi.MviEffect

/**
 * One-off effects of the media player's view model.
 */
sealed interface DisneyMediaPlayerSideEffect : MviEffect {

    /**
     * Playback of url was requested; the loading feature remembers the url and shows loading
     * until playback starts.
     */
    data class PlaybackRequested(val url: String?) : DisneyMediaPlayerSideEffect, LoadingEffect
}
