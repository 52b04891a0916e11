/*
 * Runs the player's bring-up, reload, stop, CDN-fallback and release sequence as a table of
 * handlers, one per state. Each public event method looks up the handler for the current state and
 * calls it. A handler sets the next state first, then tears down or brings up the native player,
 * proxy, tag subscriptions and service thread, and may ask MediaXPlayer to load its current item.
 * Events that a state does not accept go to LifecycleEventDefaults report calls. Reload and
 * fallback each take two events: onPrepare moves into RELOADING or CDN_FALLBACK, and a later
 * onReload or onStopped completes the move back to LOADED.
 */
package com.jalvivik.nve.player

import com.jalvivik.nve.player.LifecycleStateMachine.LifeCycleState.*
import com.jalvivik.nve.player.mel.MelProxyApi
import timber.log.Timber

class LifecycleStateMachine(private val mediaXPlayer: MediaXPlayer,
                            private val nativePlayer: NativePlayer,
                            private val melProxyApi: MelProxyApi,
                            private val mediaXTags: MediaXTags,
                            defaultState: LifeCycleState = INITIALIZED) {

    enum class LifeCycleState {
        INITIALIZED,
        LOADED,
        RELOADING,
        STOPPING,
        CDN_FALLBACK,
        STOPPED,

        RELEASING,
        /**
         * RELEASED has no entry in handlers, so once it is reached every event is dropped without
         * a report.
         */
        RELEASED
    }

    interface EventHandler {
        fun onPrepare() {
            LifecycleEventDefaults.onPrepareDefault(this)
        }

        fun onReload() {
            LifecycleEventDefaults.onReloadDefault(this)
        }

        fun onStop() {
            LifecycleEventDefaults.onStopDefault(this)
        }

        fun onStopped() {
            LifecycleEventDefaults.onStoppedDefault(this)
        }

        fun onRelease() {
            LifecycleEventDefaults.onReleaseDefault(this)
        }
    }

    /**
     * Every event dispatch reads this to pick a handler, and each change is logged with its old
     * and new value.
     */
    var state: LifeCycleState = defaultState
        set(value) {
            Timber.i("State changed from $field to $value")
            field = value
        }


    /**
     * Filled once in init below. The map holds one handler for each state except RELEASED.
     */
    private val handlers = mutableMapOf<LifeCycleState, EventHandler>()
    init {
        handlers[INITIALIZED] = object : EventHandler {

            override fun onPrepare() {
                // The state is set before the load. A fatal error raised during
                // loadCurrentMediaItem calls stop(), and that call then finds LOADED and its stop
                // handler.
                state = LOADED
                Timber.d("LifeCycleState onPrepare INITIALIZED")

                mediaXPlayer.loadCurrentMediaItem()
            }

            override fun onReload() {
                LifecycleEventDefaults.reportUnhandledReload(this)
            }

            override fun onStop() {
                state = STOPPING
                shutdown()
            }

            override fun onStopped() {
                LifecycleEventDefaults.reportUnhandledStopped(this)
            }

            override fun onRelease() {
                state = RELEASING
                shutdown()
            }

        }
        handlers[LOADED] = object : EventHandler {
            override fun onPrepare() {
                // It must be a reload
                state = RELOADING
                // shutdown(true) passes the reload flag to nStop and keeps the service thread
                // alive. The cycle stays in RELOADING until onReload arrives.
                shutdown(true)
            }

            override fun onReload() {
                LifecycleEventDefaults.reportUnhandledReload(this)
            }

            override fun onStop() {
                state = STOPPING
                shutdown()
            }

            override fun onStopped() {
                LifecycleEventDefaults.reportUnhandledStopped(this)
            }

            override fun onRelease() {
                state = RELEASING
                shutdown()
            }
        }
        handlers[RELOADING] = object : EventHandler {
            override fun onPrepare() {
                LifecycleEventDefaults.reportUnhandledPrepare(this)
            }

            override fun onReload() {
                state = LOADED
                // A reload bring-up only calls nInit, which matches the service thread that
                // shutdown(true) left running.
                bringup(reload = true)
                Timber.d("LifeCycleState onReload RELOADING")

                mediaXPlayer.loadCurrentMediaItem()
            }

            override fun onStop() {
                LifecycleEventDefaults.reportUnhandledStop(this)
            }

            override fun onStopped() {
                LifecycleEventDefaults.reportUnhandledStopped(this)
            }

            override fun onRelease() {
                LifecycleEventDefaults.reportUnhandledRelease(this)
            }
        }
        handlers[STOPPING] = object : EventHandler {
            override fun onPrepare() {
                // Transitional state for CDN fallback: wait here until
                // onStopped() brings the native player back up.
                state = CDN_FALLBACK
            }

            override fun onReload() {
                LifecycleEventDefaults.reportUnhandledReload(this)
            }

            override fun onStop() {
                LifecycleEventDefaults.reportUnhandledStop(this)
            }

            override fun onStopped() {
                // After a plain stop, the native player stays down until onPrepare in STOPPED
                // brings it back up.
                state = STOPPED
            }

            override fun onRelease() {
                // Entering STOPPING always runs shutdown first, so a release from here moves
                // straight to RELEASED.
                state = RELEASED
            }
        }
        handlers[CDN_FALLBACK] = object : EventHandler {
            override fun onPrepare() {
                LifecycleEventDefaults.reportUnhandledPrepare(this)
            }

            override fun onReload() {
                LifecycleEventDefaults.reportUnhandledReload(this)
            }

            override fun onStop() {
                LifecycleEventDefaults.reportUnhandledStop(this)
            }

            override fun onStopped() {
                // Unlike a reload, a fallback does a full bring-up and restarts the service thread
                // that the earlier stop shut down.
                state = LOADED
                bringup()
                Timber.d("LifeCycleState onStopped CDN_FALLBACK")

                mediaXPlayer.loadCurrentMediaItem()
            }

            override fun onRelease() {
                LifecycleEventDefaults.reportUnhandledRelease(this)
            }
        }
        handlers[STOPPED] = object : EventHandler {

            override fun onPrepare() {
                state = LOADED
                bringup()
                Timber.d("LifeCycleState onPrepare STOPPED")

                mediaXPlayer.loadCurrentMediaItem()
            }

            override fun onReload() {
                LifecycleEventDefaults.reportUnhandledReload(this)
            }

            override fun onStop() {
                LifecycleEventDefaults.reportUnhandledStop(this)
            }

            override fun onStopped() {
                LifecycleEventDefaults.reportUnhandledStopped(this)
            }

            override fun onRelease() {
                state = RELEASED
            }
        }
        handlers[RELEASING] = object : EventHandler {
            override fun onPrepare() {
                LifecycleEventDefaults.reportUnhandledPrepare(this)
            }

            override fun onReload() {
                LifecycleEventDefaults.reportUnhandledReload(this)
            }

            override fun onStop() {
                LifecycleEventDefaults.reportUnhandledStop(this)
            }

            override fun onStopped() {
                // A release started from INITIALIZED or LOADED ends here once onStopped follows
                // it.
                state = RELEASED
            }

            override fun onRelease() {
                LifecycleEventDefaults.reportUnhandledRelease(this)
            }
        }

    }

    /**
     * The call is handed to the handler for the current state. With no handler registered
     * (RELEASED), the call does nothing.
     */
    fun onPrepare() {
        synchronized(state) {
            handlers[state]?.onPrepare()
        }
    }

    fun onReload() {
        synchronized(state) {
            handlers[state]?.onReload()
        }
    }

    fun onStop() {
        synchronized(state) {
            handlers[state]?.onStop()
        }
    }

    fun onStopped() {
        synchronized(state) {
            handlers[state]?.onStopped()
        }
    }

    fun onRelease() {
        synchronized(state) {
            handlers[state]?.onRelease()
        }
    }

    /**
     * Reverses shutdown. nInit always runs, but the service thread is started only on a full
     * bring-up.
     */
    private fun bringup(reload: Boolean = false) {
        nativePlayer.nInit()
        if (!reload) mediaXPlayer.startServiceThread()
    }

    /**
     * Teardown runs in this order: proxy, tag subscriptions, native stop, then the service thread
     * unless this is a reload. loadCurrentMediaItem re-arms the proxy and tags on the next load.
     */
    private fun shutdown(reload: Boolean = false) {
        melProxyApi.deInitProxy()
        mediaXTags.unsubscribe()
        nativePlayer.nStop(reload)
        if (!reload) mediaXPlayer.stopServiceThread()
    }
}
