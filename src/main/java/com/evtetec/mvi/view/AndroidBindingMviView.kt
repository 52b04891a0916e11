package com.evtetec.mvi.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.savedstate.SavedStateRegistry
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviViewState
import java.io.IOException

/**
 * An [AndroidMviView] implementation using a [ViewBinding] layout
 * to render [ViewState]s.
 *
 * @param savedStateRegistry a [SavedStateRegistry] instance to register the [SavedStateRegistry.SavedStateProvider] with.
 * @param savedStateKey a key to use to save and restore this view's state.
 * @param exceptionHandler the [Throwable] handler that should kill the App, if needed.
 */
abstract class AndroidBindingMviView<ViewBinding : androidx.viewbinding.ViewBinding, Intent : MviIntent, ViewState : MviViewState>(
    private val savedStateRegistry: SavedStateRegistry,
    private val savedStateKey: String,
    exceptionHandler: (Throwable) -> Unit
) : AndroidMviView<Intent, ViewState>(exceptionHandler), SavedStateRegistry.SavedStateProvider {

    /**
     * Null until initialize(binding) runs and again after stop(); reading binding outside that
     * window throws IllegalArgumentException.
     */
    private var _binding: ViewBinding? = null

    /** The [ViewBinding] instance for this view. */
    val binding get() = requireNotNull(_binding)

    /**
     * The [ViewBinding] provider factory.
     * Typically, this is a function to inflate the view hierarchy and return the [ViewBinding] instance.
     */
    abstract val viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding

    /**
     * The ID of a custom theme overlay to use for this view's Android Context.  Provides a convenient
     * way to have an overlay Theme for individual Views, if desired.
     * Defaults to use the parent theme.
     */
    open val themeId: Int = 0

    /**
     * Initialization function that is called once the View is stood up.  The subclass
     * has an opportunity to do view-specific setup here.
     * Defaults to no-op.
     */
    open fun initialize() = Unit

    /**
     * A final implementation of [DefaultMviView.render], where a saved state [Bundle]
     * is made available to the render function.
     *
     * @param viewState the [MviViewState] that contains the data, loading indicator, and error state.
     */
    @Throws(IOException::class)
    final override fun render(viewState: ViewState) =
            render(viewState, savedStateRegistry.consumeRestoredStateForKey(savedStateKey))

    /**
     * Render function that receives both the [viewState] to display, plus any "leftover"
     * saved state objects, if present.
     */
    @Throws(IOException::class)
    abstract fun render(viewState: ViewState, savedState: Bundle?)

    /**
     * Save the View state in a [Bundle] for persisting across refreshes.
     * Default implementation saves nothing.
     */
    override fun saveState(): Bundle = BUNDLE_EMPTY

    /** Clean up view resources. */
    final override fun stop() {
        super.stop()
        // SavedStateRegistry rejects a key that is already registered, so unregistering here lets
        // a later initialize(binding) register the same key again.
        savedStateRegistry.unregisterSavedStateProvider(savedStateKey)
        // Drops the view hierarchy reference so it is not held after stop.
        _binding = null
    }

    /** Save the [binding] instance for this view. */
    @Suppress("UNCHECKED_CAST")
    fun initialize(binding: androidx.viewbinding.ViewBinding) {
        // The cast is unchecked, so a binding of the wrong type fails on first use through binding
        // rather than here.
        _binding = binding as ViewBinding
        // Restored state for this key is handed out once: the first render receives the Bundle and
        // later renders receive null.
        savedStateRegistry.registerSavedStateProvider(savedStateKey, this)
        // Runs after binding is set, so subclass setup can read binding.
        initialize()
    }
}
