package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.foundation.layout.q
import androidx.compose.runtime.Composer
import com.solrotix.disney.media.player.accessibility.AccessibilityText
import com.solrotix.disney.media.player.ui.components.playercontrols.models.hasAvailableControls
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState

/**
 * Composable body for the footer secondary actions; it emits them only when the footer has
 * controls available.
 */
class SecondaryActionsLambda(
    private val viewState: DisneyMediaPlayerViewState,
    private val accessibility: AccessibilityText,
    private val onEvent: (Any?) -> Unit,
) : Function3<q, Composer, Int, Unit> {
    override fun invoke(
        scope: q,
        composer: Composer,
        changed: Int,
    ) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0x11) == 16 && composer.j()) {
            composer.G()
            return
        }
        // Distinct group keys for the shown and hidden branches keep remembered slots aligned when
        // availability flips.
        if (hasAvailableControls(viewState.footerControlsUiState)) {
            composer.O(1713963162)
            val footerControlsUiState = viewState.footerControlsUiState
            // Each of the three callbacks gets its own remembered slot, even though all of them
            // depend only on onEvent, so the slot order must stay subtitles, fullscreen, restart.
            val subtitlesChanged = composer.N(onEvent)
            var onSubtitlesSettings = composer.y()
            if (subtitlesChanged || onSubtitlesSettings === Composer.Empty) {
                onSubtitlesSettings = com.braze.ui.actions.d(onEvent, 1)
                composer.r(onSubtitlesSettings)
            }
            val fullscreenChanged = composer.N(onEvent)
            var onFullscreen = composer.y()
            if (fullscreenChanged || onFullscreen === Composer.Empty) {
                onFullscreen = FullscreenEventCallback(onEvent)
                composer.r(onFullscreen)
            }
            val sfsRestartChanged = composer.N(onEvent)
            var onSfsRestart = composer.y()
            if (sfsRestartChanged || onSfsRestart === Composer.Empty) {
                onSfsRestart = androidx.compose.foundation.relocation.b(onEvent, 1)
                composer.r(onSfsRestart)
            }
            // The two trailing zeros are the changed mask and the defaults mask, so no parameter
            // falls back to a default.
            SecondaryActions(
                footerControlsUiState,
                accessibility,
                onSubtitlesSettings as () -> Unit,
                onFullscreen as () -> Unit,
                onSfsRestart as () -> Unit,
                composer,
                0,
                0,
            )
        } else {
            composer.O(1702400255)
        }
        composer.I()
    }
}
