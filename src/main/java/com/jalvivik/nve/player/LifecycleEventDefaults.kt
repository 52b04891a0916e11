/*
 * Supplies static fallback handlers for five lifecycle events (prepare, release, reload, stop and
 * stopped), each of which writes one warning log naming its event. Each onXDefault function
 * forwards to the matching reportUnhandledX function, so both names give the same warning.
 * @JvmStatic lets Java callers use them as plain static methods.
 */
package com.jalvivik.nve.player

import timber.log.Timber

/**
 * Default event handling methods for the LifecycleStateMachine events
 */
object LifecycleEventDefaults {
    @JvmStatic
    fun reportUnhandledPrepare(handler: LifecycleStateMachine.EventHandler?) {
        // Logged at warn level through Timber, so it shows up only if a Timber tree is planted.
        Timber.w("Unhandled onPrepare()")
    }

    @JvmStatic
    fun reportUnhandledRelease(handler: LifecycleStateMachine.EventHandler?) {
        Timber.w("Unhandled onRelease()")
    }

    @JvmStatic
    fun reportUnhandledReload(handler: LifecycleStateMachine.EventHandler?) {
        Timber.w("Unhandled onReload()")
    }

    @JvmStatic
    fun reportUnhandledStop(handler: LifecycleStateMachine.EventHandler?) {
        Timber.w("Unhandled onStop()")
    }

    @JvmStatic
    fun reportUnhandledStopped(handler: LifecycleStateMachine.EventHandler?) {
        Timber.w("Unhandled onStopped()")
    }

    // Forwarding variants of the methods above.
    @JvmStatic fun onPrepareDefault(handler: LifecycleStateMachine.EventHandler?) { reportUnhandledPrepare(handler) }
    /**
     * Only forwards to reportUnhandledRelease, so changing the message there changes both.
     */
    @JvmStatic fun onReleaseDefault(handler: LifecycleStateMachine.EventHandler?) { reportUnhandledRelease(handler) }
    @JvmStatic fun onReloadDefault(handler: LifecycleStateMachine.EventHandler?) { reportUnhandledReload(handler) }
    @JvmStatic fun onStopDefault(handler: LifecycleStateMachine.EventHandler?) { reportUnhandledStop(handler) }
    @JvmStatic fun onStoppedDefault(handler: LifecycleStateMachine.EventHandler?) { reportUnhandledStopped(handler) }
}
