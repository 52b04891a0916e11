package com.jalvivik.nve.player

import timber.log.a

/**
 * Default event handling methods for the LifecycleStateMachine events
 */
object LifecycleEventDefaults {
    /**
     * The handler argument is never read. The parameter stays so every default has the same shape
     * as an EventHandler callback.
     */
    @JvmStatic
    fun reportUnhandledPrepare(handler: LifecycleStateMachine.EventHandler?) {
        // This only logs; an unhandled prepare changes no state and throws nothing.
        a.a_4.k("Unhandled onPrepare()")
    }

    @JvmStatic
    fun reportUnhandledRelease(handler: LifecycleStateMachine.EventHandler?) {
        a.a_4.k("Unhandled onRelease()")
    }

    @JvmStatic
    fun reportUnhandledReload(handler: LifecycleStateMachine.EventHandler?) {
        a.a_4.k("Unhandled onReload()")
    }

    @JvmStatic
    fun reportUnhandledStop(handler: LifecycleStateMachine.EventHandler?) {
        a.a_4.k("Unhandled onStop()")
    }

    @JvmStatic
    fun reportUnhandledStopped(handler: LifecycleStateMachine.EventHandler?) {
        a.a_4.k("Unhandled onStopped()")
    }

    // Forwarding variants of the methods above.
    @JvmStatic fun onPrepare2(handler: LifecycleStateMachine.EventHandler?) { reportUnhandledPrepare(handler) }
    /**
     * Each numbered variant only forwards to its report method, so both names always log the same
     * message.
     */
    @JvmStatic fun onRelease2(handler: LifecycleStateMachine.EventHandler?) { reportUnhandledRelease(handler) }
    @JvmStatic fun onReload2(handler: LifecycleStateMachine.EventHandler?) { reportUnhandledReload(handler) }
    @JvmStatic fun onStop2(handler: LifecycleStateMachine.EventHandler?) { reportUnhandledStop(handler) }
    @JvmStatic fun onStopped2(handler: LifecycleStateMachine.EventHandler?) { reportUnhandledStopped(handler) }
}
