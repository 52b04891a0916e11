package com.evtetec.dmp.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetec.dmp.internal.lifecycle.BroadcastReceiverRegistrar

/**
 * [BroadcastReceiver] that follows a lifecycle by implementing
 * [DefaultLifecycleObserver]: it registers itself in [onStart] and unregisters itself in [onStop].
 *
 * @param broadcastReceiverRegistrar registers and unregisters this broadcast receiver based on lifecycle
 */
public abstract class LifecycleBroadcastReceiver(
    private val broadcastReceiverRegistrar: BroadcastReceiverRegistrar,
) : BroadcastReceiver(),
    DefaultLifecycleObserver {
    @Volatile var isRegistered: Boolean = false
        private set

    override fun onStart(owner: LifecycleOwner) {
        if (!isRegistered) {
            isRegistered = true
            // The flag is set before registering, so a repeated onStart without onStop never
            // registers this receiver twice.
            broadcastReceiverRegistrar.registerReceiver(
                receiver = this,
                intentFilter = getIntentFilter(),
                flags = Context.RECEIVER_NOT_EXPORTED,
            )
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        if (isRegistered) {
            try {
                // Unregister errors are swallowed so onStop never throws out of a lifecycle
                // callback.
                broadcastReceiverRegistrar.unregisterReceiver(this)
            } catch (_: Exception) {
                // Failures to unregister are ignored
            } finally {
                // The flag is reset even when unregistering fails, letting the next onStart
                // register again.
                isRegistered = false
            }
        }
    }

    /**
     * Called on each registration, so the filter may differ between starts.
     */
    public abstract fun getIntentFilter(): IntentFilter
}
