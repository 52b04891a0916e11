/*
 * Keeps the root view passed to bind and returns it as the LayoutContainer's containerView for
 * synthetic view lookups; bind must run before containerView is read, because reading an unset
 * lateinit property throws.
 */
package com.evtetec.mvi.view

import android.view.View
import androidx.savedstate.SavedStateRegistry
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviViewState
import kotlinx.android.extensions.LayoutContainer

abstract class AndroidSyntheticsMviView<Intent : MviIntent, ViewState : MviViewState>(
    savedStateRegistry: SavedStateRegistry,
    savedStateKey: String,
    exceptionHandler: ((Throwable) -> Unit)
) : AndroidMviView<Intent, ViewState>(
    savedStateRegistry, savedStateKey, exceptionHandler
), LayoutContainer {

    private lateinit var rootView: View

    final override fun bind(rootView: View) {
        this.rootView = rootView
    }

    override val containerView: View?
        get() = rootView
}
