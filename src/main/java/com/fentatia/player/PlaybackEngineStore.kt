package com.fentatia.player

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import timber.log.Timber

class PlaybackEngineStore
@Inject
constructor(
    application: Application
) : Application.ActivityLifecycleCallbacks {

    // This is true only between an onActivityStopped that found an engine and the next read of
    // engine.
    val engineWasDestroyed: AtomicBoolean = AtomicBoolean(false)

    /**
     * The [PlaybackEngine] that is currently being stored. Returns null if no engine has been stored
     * or if the activity was stopped through the [onActivityStopped] lifecycle event.
     */
    var engine: PlaybackEngine? = null
        get() {
            // The flag set on stop is reported once and reset by the first read after it. That
            // read returns null, because the stop also cleared the field.
            if (engineWasDestroyed.get()) {
                Timber.e("Engine was destroyed because previous activity was stopped before the engine was attached to a new view")
                engineWasDestroyed.set(false)
            }
            return field
        }
        /**
         * Call this method to store a [PlaybackEngine] for future retrieval.
         *
         * Note:
         * * The previously stored engine is destroyed when a different, non-null engine is passed in.
         * * The stored engine is destroyed when the activity is stopped through [onActivityStopped].
         * * Do not forget to store the engine in a local variable once retrieved.
         *
         * @param value the engine to store or null to clear the one stored.
         */
        set(value) {
            // Re-storing the same engine, or storing null, never calls lifecycleDestroy(). Only
            // replacing it with a different non-null engine destroys the old one.
            if (value != null && value != field) {
                // Clear the previous engine in an effort to prevent memory leaks.
                Timber.e("Engine was destroyed because a new engine was being stored. Please make sure to retrieve engines before storing new ones.")
                field?.lifecycleDestroy()
            }

            field = value
        }

    init {
        // The store never unregisters, so it receives callbacks for every activity in the
        // application.
        application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Use to clear the stored [PlaybackEngine] reference to avoid memory leaks or if it should not be used anymore.
     */
    fun clear() {
        // This goes through the setter with null, so the engine is dropped without being
        // destroyed.
        engine = null
    }

    override fun onActivityPaused(activity: Activity) {
        // No Op.
    }

    override fun onActivityResumed(activity: Activity) {
        // No Op.
    }

    // Any registered activity stopping destroys the stored engine. clear() runs even when nothing
    // is stored, so the store is always empty after this.
    override fun onActivityStopped(activity: Activity) {
        engine?.also {
            Timber.e("Engine stored in PlaybackEngineStore is being destroyed due to a stopped activity")
            // Flag the destruction so it is reported on the next retrieval.
            engineWasDestroyed.set(true)
            // Activity was stopped, cleared stored engine.
            it.lifecycleDestroy()
        }

        clear()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // No Op
    }

    override fun onActivityStarted(activity: Activity) {
        // No Op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // No Op
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // No Op.
    }
}
