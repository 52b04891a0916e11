/*
 * Shows a right-side double-tap skip button only while jumpState is not gone and its end button is
 * enabled. The tap lambda and the animation-end lambda are kept in the composer, read back with y.
 * Each is rebuilt and stored with r when its inputs change or the stored value is o.a.a.
 */
package com.solrotix.disney.media.player.ui.components.playercontrols

import androidx.compose.animation.core.f
import androidx.compose.foundation.layout.q
import androidx.compose.foundation.layout.y1
import androidx.compose.runtime.o
import androidx.compose.ui.k
import com.solrotix.disney.media.player.features.jump.JumpButtonsViewState
import com.solrotix.disney.media.player.ui.components.quickskip.DoubleTapButtonKt
import com.solrotix.disney.media.player.ui.components.quickskip.QuickSkipSide

class QuickSkipContent(
    val jumpState: JumpButtonsViewState,
    val onSkip: (JumpButtonsViewState) -> Unit,
    val onAnimationEnd: () -> Unit
) : Function3<q, o, Int, Unit> {
    override fun invoke(scope: q, composer: o, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 0x11) == 16 && composer.j()) {
            composer.G()
        } else {
            if (!jumpState.gone && jumpState.endEnabled) {
                composer.O(789306716)
                val modifier = y1.b(y1.d(k.a.a, 1.0f), 1.0f)
                // The tap lambda depends on both jumpState and onSkip, and Boolean or does not
                // short-circuit, so N runs for both values.
                val toggleChanged = composer.N(jumpState) or composer.N(onSkip)
                var onToggle = composer.y()
                val empty = o.a.a
                if (toggleChanged || onToggle === empty) {
                    onToggle = JumpToggleAction(jumpState, onSkip)
                    composer.r(onToggle)
                }
                val animationEndChanged = composer.N(onSkip)
                var animationEnd = composer.y()
                if (animationEndChanged || animationEnd === empty) {
                    // This check looks at onSkip only, so the stored f instance keeps the
                    // onAnimationEnd it was built with until onSkip changes.
                    animationEnd = f(3, onAnimationEnd, onSkip)
                    composer.r(animationEnd)
                }
                DoubleTapButtonKt.DoubleTapButton(
                    modifier,
                    onToggle as Function0<*>,
                    animationEnd as Function0<*>,
                    QuickSkipSide.RIGHT,
                    null,
                    0.0f,
                    composer,
                    3078
                )
                composer.I()
            } else {
                composer.O(775077654)
                composer.I()
            }
        }
    }
}
