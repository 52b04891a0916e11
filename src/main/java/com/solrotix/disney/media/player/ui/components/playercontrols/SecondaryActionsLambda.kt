/*
 * Shows SecondaryActions only when hasAvailableControls accepts the footer controls state. It then
 * passes three callbacks built on onEvent: two send PlayerIntent.Restart and PlayerIntent.GoLive,
 * and the third is an EventDispatchAction. Each callback is kept through the composer and rebuilt
 * only when composer.N(onEvent) is true or nothing is stored yet. The two branches open different
 * fixed keys and share the closing composer.I().
 */
package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.foundation.layout.q
import androidx.compose.runtime.Composer
import com.solrotix.disney.media.player.accessibility.AccessibilityText
import com.solrotix.disney.media.player.ui.components.playercontrols.models.hasAvailableControls
import com.solrotix.disney.media.player.viewmodel.DisneyMediaPlayerViewState
import com.solrotix.disney.media.player.viewmodel.PlayerIntent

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
        // When no controls are available, only the empty branch's key is opened, so no callback is
        // built and nothing is emitted.
        if (hasAvailableControls(viewState.footerControlsUiState)) {
            composer.O(1713963162)
            val footerControlsUiState = viewState.footerControlsUiState
            // Each of the three callbacks gets its own remembered slot, even though all of them
            // depend only on onEvent, so the slot order must stay restart, play next, go live.
            val restartChanged = composer.N(onEvent)
            var onRestart = composer.y()
            if (restartChanged || onRestart === Composer.Empty) {
                onRestart = { onEvent(PlayerIntent.Restart) }
                composer.r(onRestart)
            }
            val playNextChanged = composer.N(onEvent)
            var onPlayNext = composer.y()
            if (playNextChanged || onPlayNext === Composer.Empty) {
                // Unlike its neighbours, play next is an EventDispatchAction rather than an inline
                // lambda, but it is kept and rebuilt under the same rule.
                onPlayNext = EventDispatchAction(onEvent)
                composer.r(onPlayNext)
            }
            val goLiveChanged = composer.N(onEvent)
            var onGoLive = composer.y()
            if (goLiveChanged || onGoLive === Composer.Empty) {
                onGoLive = { onEvent(PlayerIntent.GoLive) }
                composer.r(onGoLive)
            }
            SecondaryActions(
                footerControlsUiState,
                accessibility,
                onRestart as () -> Unit,
                onPlayNext as () -> Unit,
                onGoLive as () -> Unit,
                composer,
                0,
                0,
            )
        } else {
            // The hidden branch opens its own key, so the composer.I() below is matched on both
            // paths.
            composer.O(1702400255)
        }
        composer.I()
    }
}
