/*
 * Suspend block that animates the shared alpha to 1.0f when visibilityState.isVisible is true, and
 * to 0.0f otherwise. Both directions use the same spec, built from 300 and 6. Only the fade-out
 * branch changes the visibility flag, and it never sets it back to true.
 */
package com.solrotix.disney.media.player.features.multiview.ui

import androidx.compose.animation.core.c
import androidx.compose.animation.core.r
import androidx.compose.animation.core.r2
import androidx.compose.runtime.a2
import com.solrotix.disney.media.player.features.visibility.VisibilityState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class MultiviewFadeCoroutine(
    @JvmField val visibilityState: VisibilityState,
    @JvmField val alpha: c<Float, r>,
    @JvmField val isVisibleState: a2<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // isVisible is read once when the block starts, so a later change has an effect only
        // through a new run.
        if (visibilityState.isVisible) {
            val spec: r2 = androidx.compose.animation.core.o.d(300, 6, null)
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                c.c(alpha, 1.0f, spec, null, continuation, 12)
            }
        } else {
            val spec: r2 = androidx.compose.animation.core.o.d(300, 6, null)
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                c.c(alpha, 0.0f, spec, null, continuation, 12)
            }
            // Hidden only once the fade-out has finished.
            isVisibleState.setValue(false)
        }
    }
}
