/*
 * Returns a BoxScope composable lambda that drives the middle playback controls: it picks the
 * previous and next icons, works out whether seeking is possible and wraps the seek callback.
 * Every intent from PlayerControlsMiddle is passed to onSeek first, and only then does
 * toggleContentFocus run, so focus changes after the intent is dispatched.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.evtetec.mediaplayer.R
import com.solrotix.disney.media.player.accessibility.AccessibilityText
import com.solrotix.disney.media.player.features.ads.AdBreakViewState
import com.solrotix.disney.media.player.features.jump.JumpButtonsViewState
import com.solrotix.disney.media.player.features.playpause.PlayPauseState
import com.solrotix.disney.media.player.features.seeking.SeekingViewState
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState
import com.solrotix.disney.media.player.viewmodel.PlayerIntent

/**
 * canSeek is true only when seeking is allowed and no ad break is running; for example,
 * isSeekAllowed true with an ad in progress gives false.
 */
fun PlayerControlsSeekLayout(
    viewModel: DisneyMediaPlayerViewState,
    seeking: SeekingViewState,
    adsFeature: AdBreakViewState,
    playPause: PlayPauseState,
    jump: JumpButtonsViewState,
    onSeek: (PlayerIntent) -> Unit,
    loadingIndicator: @Composable (Modifier) -> Unit,
    accessibility: AccessibilityText,
    toggleContentFocus: () -> Unit
): @Composable BoxScope.() -> Unit = {
    val icons = when {
        // In key-play mode the pair holds the restart and play_next drawables; otherwise it holds
        // the rewind and fast-forward drawables, ordered as previous then next.
        viewModel.isKeyPlay -> R.drawable.restart to R.drawable.play_next
        else -> R.drawable.type_rewind_10s to R.drawable.type_fast_forward_10s
    }
    val isKeyPlay = viewModel.isKeyPlay
    val canSeek = seeking.isSeekAllowed && !adsFeature.inProgress
    val onDisneyMobileEvent = remember(onSeek) {
        { event: PlayerIntent ->
            onSeek(event)
            // remember is keyed only on onSeek, so a new toggleContentFocus on its own does not
            // replace the cached lambda.
            toggleContentFocus()
        }
    }
    // canSeek goes in as isPlaying: rewind and forward are enabled only while seeking is allowed.
    PlayerControlsMiddle(
        playPauseState = playPause,
        jumpState = jump,
        isPlaying = canSeek,
        showPlaylistButtons = isKeyPlay,
        previousIconRes = icons.first,
        nextIconRes = icons.second,
        onAction = onDisneyMobileEvent,
        loadingIndicator = loadingIndicator,
        text = accessibility,
    )
}
