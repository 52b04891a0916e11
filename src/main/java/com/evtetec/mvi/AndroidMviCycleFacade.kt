/*
 * Wires a concrete MVI view and its cycle into a host and picks the setup path by view type. It
 * then registers the cycle and the lifecycle event relay as observers of the host lifecycle, so
 * both follow create, resume, pause and destroy. Intents passed to consume go to the cycle.
 */
package com.evtetec.mvi

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.view.AndroidBindingMviView
import com.evtetec.mvi.view.AndroidComposeMviView
import com.evtetec.mvi.view.AndroidMviView

class AndroidMviCycleFacade<I : MviIntent, S : MviViewState>(
    androidMviCycle: AndroidMviCycle<in I, S>,
    androidMviView: AndroidMviView<I, in S>,
    private val lifecycleEventRelay: LifecycleEventRelay
) {

    private val androidMviCycle = androidMviCycle as AndroidMviCycle<I, S>
    private val androidMviView = androidMviView as AndroidMviView<I, S>

    fun consume(intent: I): Unit = androidMviCycle.consume(intent)

    // Returns the root view of the initialized MVI view.
    internal fun initializeMviCycle(host: MviViewHost): View {
        return when {
            // A binding view needs a binding host. The host inflates the layout with the view's
            // theme and factory, and the view is initialized before its root is returned.
            androidMviView is AndroidBindingMviView<*, *, *> && host is MviViewHost.ViewBinding -> host.setContent(
                androidMviView.themeId,
                androidMviView.viewBindingFactory
            ).also { view ->
                androidMviView.initialize(view)
            }.root
            androidMviView is AndroidComposeMviView<*, *> && host is MviViewHost.Composable -> host.setContent(
                androidMviView.View
            )
            else -> error(
                "${host::class.simpleName} cannot host view " +
                    "of type=${androidMviView::class.simpleName}."
            )
        }.also { host.lifecycle.apply { addObserver(androidMviCycle); addObserver(lifecycleEventRelay) } }
    }

    internal fun initializeMviCycle(view: ViewBinding, lifecycle: Lifecycle) {
        require(androidMviView is AndroidBindingMviView<*, *, *>)
        androidMviView.initialize(view)
        lifecycle.apply { addObserver(androidMviCycle); addObserver(lifecycleEventRelay) }
    }
}
