/*
 * Supplies the quick-skip overlay as a BoxScope content lambda that a caller runs inside its own
 * Box; the lambda reads the jump button state and reports seeks and dismissals back through the
 * two callbacks.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.solrotix.disney.media.player.features.jump.JumpButtonsViewState
import com.solrotix.disney.media.player.ui.components.quickskip.QuickSkipSide
import com.solrotix.disney.media.player.ui.components.quickskip.QuickSkipView

/**
 * Not itself composable: it returns the composable lambda, which reads the jumpState given to this
 * call each time it composes.
 */
internal fun QuickSkipLayout(
    jumpState: JumpButtonsViewState,
    onSeekRequest: (Int) -> Unit,
    onDismiss: () -> Unit,
): @Composable BoxScope.() -> Unit = {
    // first skip
    if (!jumpState.gone && jumpState.startEnabled) {
        // Shown only when jump buttons are not gone and the start jump is enabled. A forward
        // gesture sends the start offset converted with toInt() and negated, so 10 seconds becomes
        // -10, or 0 when start or its seconds is null; dismissing calls onDismiss first, then
        // sends a seek of 0.
        QuickSkipView(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .fillMaxWidth()
                .fillMaxHeight(),
            seekForward = {
                onSeekRequest(
                    jumpState.start?.seconds?.toInt()?.unaryMinus()
                        ?: 0,
                )
            },
            onDismiss = {
                onDismiss()
                onSeekRequest(0)
            },
            side = QuickSkipSide.LEFT,
        )
    }
}
