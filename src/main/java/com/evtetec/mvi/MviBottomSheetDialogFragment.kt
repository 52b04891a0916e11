/*
 * Base bottom sheet dialog fragment wired into the MVI cycle. It injects itself in onAttach, takes
 * the cycle facade and system event relay from the injected provider, and builds its view by
 * handing the facade a host object. The host exposes the view lifecycle and installs content
 * either as a view binding inflated for the container or as a ComposeView. Whatever the facade
 * returns becomes the fragment's view. Dialog cancellation and configuration changes are forwarded
 * as system events, and the fragment also acts as the injector for its child fragments.
 */
package com.evtetec.mvi

import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mvi.relay.ConfigurationChanged
import com.evtetec.mvi.relay.DialogCancelled
import com.evtetec.mvi.relay.SystemEventRelay
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class MviBottomSheetDialogFragment<D>: BottomSheetDialogFragment(), HasAndroidInjector
        where D : AndroidMviCycleHostDependencies<*, *> {

    @Inject
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>
    private lateinit var mviCycleFacade: AndroidMviCycleFacade<*, *>
    private lateinit var systemEventRelay: SystemEventRelay

    // Child fragments that inject through AndroidSupportInjection are served by
    // childFragmentInjector.
    override fun androidInjector(): AndroidInjector<Any> = childFragmentInjector

    @Inject
    @JvmName("injectMviDependencies\$libMviAndroid_release")
    internal fun injectMviDependencies(provider: D) {
        mviCycleFacade = provider.mviCycleFacade
        systemEventRelay = provider.systemEventRelay
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the lateinit fields are set before onCreateView
        // reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        // The event is relayed before the default cancel handling runs.
        relay(DialogCancelled)
        super.onCancel(dialog)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The new configuration is relayed before the superclass handles it.
        relay(ConfigurationChanged(newConfig))
        super.onConfigurationChanged(newConfig)
    }

    // This is final, so subclasses customise through onCreateViewInternal; savedInstanceState is
    // not passed on.
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateViewInternal(inflater, container)

    // The value returned by initializeMviCycle becomes the fragment's root view, and it may be
    // null.
    open fun onCreateViewInternal(inflater: LayoutInflater, container: ViewGroup?): View? =
        mviCycleFacade.initializeMviCycle(object : MviViewHost.ViewBinding, MviViewHost.Composable {
            // Uses the view's lifecycle rather than the fragment's, so the cycle's host follows
            // the view's lifetime.
            override val lifecycle = this@MviBottomSheetDialogFragment.viewLifecycleOwner.lifecycle

            override fun setContent(
                @StyleRes themeId: Int,
                viewBindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> androidx.viewbinding.ViewBinding
            ): androidx.viewbinding.ViewBinding {
                // A theme id of 0 keeps the given inflater. Otherwise the inflater is cloned over
                // a ContextThemeWrapper of the activity, so the theme applies only to this sheet's
                // inflation, not to the activity.
                val themedInflater = themeId.takeIf { it != 0 }
                    ?.let { ContextThemeWrapper(activity, themeId).let { themedContext -> inflater.cloneInContext(themedContext) } }
                    ?: inflater
                // attachToParent is false because a fragment's view must not be attached during
                // onCreateView; the container only supplies layout params.
                return viewBindingFactory(
                    themedInflater,
                    container,
                    false
                )
            }

            override fun setContent(composition: @androidx.compose.runtime.Composable () -> Unit): View =
                this@MviBottomSheetDialogFragment.requireContext().let { context ->
                    ComposeView(context).apply {
                        // The composition is disposed when the view tree's lifecycle owner is
                        // destroyed, matching the view lifecycle used above.
                        setViewCompositionStrategy(
                            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                        )
                        setContent(composition)
                    }
                }
        })

    // Throws if called before onAttach has injected systemEventRelay.
    fun relay(event: SystemEvent) {
        systemEventRelay.relay(event)
    }

}
