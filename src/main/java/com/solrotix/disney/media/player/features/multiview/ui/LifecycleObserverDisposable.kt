/*
 * Compose disposable-effect result that, when disposed, passes its stored observer to the stored
 * owner's lifecycle through one call.
 */
package com.solrotix.disney.media.player.features.multiview.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleOwner

class LifecycleObserverDisposable(
    @JvmField val lifecycleOwner: LifecycleOwner,
    @JvmField val observer: MultiviewLifecycleObserver,
) : DisposableEffectResult {
    override fun dispose() {
        lifecycleOwner.lifecycle.c(observer)
    }
}
