/*
 * Draws MediaSeekBar only when viewState.isSeekBarVisible is true; otherwise it emits nothing
 * under a separate key. The bar is disabled when seeking is not allowed or the controls are not
 * visible, and it counts as seekable exactly when they are visible. Two callbacks are kept through
 * the composer. A SeekStartedCallback depends on onSeek alone, while the u1 instance is rebuilt
 * when either viewState or onSeek is flagged.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.foundation.layout.q
import androidx.compose.foundation.layout.y1
import androidx.compose.foundation.lazy.layout.u1
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.solrotix.disney.media.player.features.jump.JumpButtonsViewState
import com.solrotix.disney.media.player.features.seeking.SeekingViewState
import com.solrotix.disney.media.player.features.timeline.TimelineViewState
import com.solrotix.disney.media.player.features.visibility.VisibilityViewState
import com.solrotix.disney.media.player.ui.components.mediaseekbar.MediaSeekBar
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState

class SeekbarLambda(
    private val viewState: DisneyMediaPlayerViewState,
    private val seeking: SeekingViewState,
    private val visibility: VisibilityViewState,
    private val jump: JumpButtonsViewState,
    private val timeline: TimelineViewState,
    private val onSeek: (Float) -> Unit,
) : Function3<q, Composer, Int, Unit> {
    override fun invoke(
        scope: q,
        composer: Composer,
        changed: Int,
    ) {
        // Nothing changed and the composer may skip this group
        if ((changed and 17) == 16 && composer.j()) {
            composer.G()
            return
        }
        if (viewState.isSeekBarVisible) {
            composer.O(1380688575)
            val modifier = y1.d(Modifier, 1.0f)
            val seekbarUiState = viewState.footerControlsUiState.mediaSeekbarUiState
            // Example: with seeking allowed but visibility.visible false, isDisabled is true and
            // isSeekable false. With seeking allowed and the controls visible, isDisabled is false
            // and isSeekable true.
            val isDisabled = !seeking.isSeekAllowed || !visibility.visible
            val isSeekable = visibility.visible
            val requestedPosition = jump.backForwardTapped
            val seekStartedChanged = composer.N(onSeek)
            var onSeekStarted = composer.y()
            if (seekStartedChanged || onSeekStarted === Composer.Empty) {
                onSeekStarted = SeekStartedCallback(onSeek)
                composer.r(onSeekStarted)
            }
            // The non-short-circuit or makes both composer.A(viewState) and composer.N(onSeek) run
            // on every pass, even when the first one is already true.
            val seekFinishedChanged = composer.A(viewState) or composer.N(onSeek)
            var onSeekFinished = composer.y()
            if (seekFinishedChanged || onSeekFinished === Composer.Empty) {
                // u1 is built with 1 as its first argument, together with the current viewState
                // and onSeek, which are the two values the rebuild check above looks at.
                onSeekFinished = u1(1, viewState, onSeek)
                composer.r(onSeekFinished)
            }
            MediaSeekBar(
                modifier,
                timeline,
                seekbarUiState,
                isDisabled,
                isSeekable,
                null,
                onSeekStarted as (Any?, Any?) -> Unit,
                onSeekFinished as (Any?) -> Unit,
                requestedPosition,
                composer,
                6,
            )
        } else {
            // The hidden branch opens its own key and emits nothing; the composer.I() below runs
            // on both paths.
            composer.O(1370414462)
        }
        composer.I()
    }
}
