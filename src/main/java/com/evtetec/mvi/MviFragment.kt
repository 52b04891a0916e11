/*
 * Hosts an MVI screen in a Dagger fragment, where injected dependencies supply a facade and a
 * relay for system events. onCreateView is final and delegates to onCreateViewInternal, which
 * hands the facade a host able to inflate either a view binding or a Compose view, and returns the
 * root view the facade gives back. DaggerFragment injects during attach, before onCreateView reads
 * these lateinit fields. newIntent and relay forward system events through the injected relay.
 */
package com.evtetec.mvi

import android.content.Intent
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mvi.relay.NewIntent
import com.evtetec.mvi.relay.SystemEventRelay
import dagger.android.support.DaggerFragment
import javax.inject.Inject

abstract class MviFragment<D : AndroidMviCycleHostDependencies<*, *>> : DaggerFragment() {
    internal lateinit var mviCycleFacade: AndroidMviCycleFacade<*, *>

    private lateinit var systemEventRelay: SystemEventRelay

    @Inject
    @JvmName("injectMviDependencies\$libMviAndroid_release")
    internal fun injectMviDependencies(provider: D) {
        mviCycleFacade = provider.mviCycleFacade
        systemEventRelay = provider.systemEventRelay
    }

    /**
     * Final so subclasses customize through onCreateViewInternal; the saved state bundle is not
     * passed on.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateViewInternal(inflater, container)

    open fun onCreateViewInternal(inflater: LayoutInflater, container: ViewGroup?): View {
        return mviCycleFacade.initializeMviCycle(
            object : MviViewHost.ViewBinding, MviViewHost.Composable {
                // The view lifecycle, not the fragment's own, so anything tied to it ends with the
                // view.
                override val lifecycle: Lifecycle = this@MviFragment.viewLifecycleOwner.lifecycle

                override fun setContent(
                    themeId: Int,
                    viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
                ): ViewBinding {
                    // A themeId of 0 keeps the given inflater; any other id inflates through a
                    // clone themed with it.
                    val inflaterToUse = if (themeId != 0) {
                        val contextThemeWrapper = ContextThemeWrapper(activity, themeId)
                        inflater.cloneInContext(contextThemeWrapper)
                    } else {
                        inflater
                    }
                    // attachToParent is false because the fragment machinery attaches the returned
                    // root itself.
                    return viewBindingFactory(inflaterToUse, container, false)
                }

                override fun setContent(composition: @Composable() (() -> Unit)): View =
                    ComposeView(requireContext()).apply {
                        // The composition is disposed when the view tree's lifecycle is destroyed,
                        // not when the ComposeView merely detaches.
                        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        setContent { composition() }
                    }
            }
        )
    }

    fun newIntent(intent: Intent) {
        relay(NewIntent(intent))
    }

    fun relay(event: SystemEvent) {
        systemEventRelay.relay(event)
    }
}
