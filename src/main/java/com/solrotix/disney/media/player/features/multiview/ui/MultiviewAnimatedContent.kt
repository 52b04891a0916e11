/*
 * Animated-visibility content that ignores its scope and flags and passes
 * viewState.content.overlay to MultiviewOverlay with a null modifier.
 */
package com.solrotix.disney.media.player.features.multiview.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.o
import com.solrotix.disney.media.player.features.multiview.MultiviewViewState

class MultiviewAnimatedContent(
    @JvmField val viewState: MultiviewViewState,
) : Function3<AnimatedVisibilityScope, o, Int, Unit> {
    override fun invoke(
        `$this$AnimatedVisibility`: AnimatedVisibilityScope,
        composer: o,
        changed: Int,
    ) {
        MultiviewOverlay(null, viewState.content.overlay, composer, 0)
    }
}
