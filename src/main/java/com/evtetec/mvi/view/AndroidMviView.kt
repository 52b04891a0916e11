package com.evtetec.mvi.view

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.evtetec.mvi.DefaultMviView
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviViewState
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

// An empty Bundle, returned when a View has no state to save.
internal val BUNDLE_EMPTY = Bundle(0)

/**
 * Base View interface for MVI classes, contains only the MVI concepts, which can/should be
 * wrapped in Android-specific lifecycle methods.
 */
sealed class AndroidMviView<Intent : MviIntent, ViewState : MviViewState>(
    exceptionHandler: (Throwable) -> Unit
) : DefaultMviView<Intent, ViewState>(exceptionHandler) {

    /**
     * Adds an [Intent] to be sent on to the presenter during the lifecycle events
     * described by [lifecycle].
     */
    fun Observable<out Intent>.addLifeCycleAwareIntentSource(lifecycle: Lifecycle): LifecycleEventObserver {

        val observer = object : LifecycleEventObserver {

            var disposable: Disposable? = null

            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        // addObserver replays missed events, so ON_CREATE still arrives when the
                        // lifecycle is already past CREATED.
                        disposable = this@addLifeCycleAwareIntentSource.addIntentSourceInternal()
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        // Disposable is null if ON_CREATE never arrived, and then nothing is
                        // disposed.
                        disposable?.dispose()
                        // The observer removes itself, so the lifecycle holds no reference once it
                        // is destroyed.
                        lifecycle.removeObserver(this)
                    }
                    else -> {}
                }
            }
        }

        lifecycle.addObserver(observer)

        return observer
    }

    /**
     * Called when the View is being removed.
     */
    open fun destroy() = Unit

    /** Stopping the View also destroys it. */
    override fun stop() {
        super.stop()
        // Runs after the base stop, so destroy() sees an already stopped view.
        destroy()
    }
}
