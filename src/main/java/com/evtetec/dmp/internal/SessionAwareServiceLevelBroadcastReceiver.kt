package com.evtetec.dmp.internal

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetec.dmp.PlaybackSession
import com.evtetec.dmp.internal.lifecycle.BroadcastReceiverRegistrar
import java.lang.ref.WeakReference

/**
 * A Service Level [BroadcastReceiver] that is capable of handling lifecycle events
 * outside of the scope of the provided [PlaybackSession] and can register and
 * unregister itself when needed.
 */
abstract class SessionAwareServiceLevelBroadcastReceiver(
    private val broadcastReceiverRegistrar: BroadcastReceiverRegistrar,
) : BroadcastReceiver(), DefaultLifecycleObserver {
    /**
     * Weak references keep this receiver from holding sessions alive; dead entries are pruned
     * lazily on each add or iteration.
     */
    private val playbackSessions = mutableListOf<WeakReference<PlaybackSession>>()

    /**
     * [IntentFilter] for [BroadcastReceiver] to filter sent intents.
     */
    abstract val intentFilter: IntentFilter

    var isRegistered = false
        private set

    fun forEachPlaybackSession(
        action: (PlaybackSession) -> Unit,
    ) {
        // Pruning first means the action never sees a cleared reference, though a session may
        // still be collected between pruning and get().
        playbackSessions.removeAll { it.get() == null }

        playbackSessions.forEach { playbackSessionReference ->
            playbackSessionReference.get()?.also(action)
        }
    }

    fun addPlaybackSession(playbackSession: PlaybackSession) {
        // Drop stale references before adding the new one.
        playbackSessions.removeAll { it.get() == null }
        // The same session added twice is kept twice, so forEachPlaybackSession would run the
        // action for it twice.
        playbackSessions.add(WeakReference(playbackSession))

        onPlaybackSessionAdded()
    }

    open fun onPlaybackSessionAdded() {
        // Inheriting classes can override this function to react to a newly attached session.
    }

    /**
     * The isRegistered guard makes repeated onStart calls register the receiver only once.
     */
    override fun onStart(owner: LifecycleOwner) {
        if (!isRegistered) {
            isRegistered = true

            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app.
            broadcastReceiverRegistrar.registerReceiver(
                receiver = this,
                intentFilter = intentFilter,
                flags = Context.RECEIVER_NOT_EXPORTED,
            )
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        // isRegistered is reset in finally, so a failed unregister still lets the next onStart
        // register again.
        if (isRegistered) {
            try {
                broadcastReceiverRegistrar.unregisterReceiver(this)
            } catch (error: Exception) {
                // Failures to unregister are ignored.
            } finally {
                isRegistered = false
            }
        }
    }
}
