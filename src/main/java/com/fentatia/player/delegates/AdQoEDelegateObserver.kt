/*
 * Passes an owner's stop event to the AdQoE delegate along with the player view's activity, and
 * skips the call when that activity is null.
 */
package com.fentatia.player.delegates

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fentatia.player.PlayerView
import com.fentatia.player.util.activity

internal class AdQoEDelegateObserver(
        private val playerView: PlayerView,
        private val delegate: AdQoEDelegate) : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) {
        delegate.onStop(playerView.activity() ?: return)
    }
}
