/*
 * Picks its product by caseIndex, which is fixed at construction, and casts the untyped module and
 * provider to the types that case expects. A mismatched pairing throws ClassCastException on
 * get(), not at construction.
 */
package com.solrotix.fantasy.activity.main.injection

import com.evtetec.commerce.container.CommerceActivityNavigator
import com.evtetec.commerce.container.CommerceContainerActivity
import com.solrotix.fantasy.injection.PaywallModule2
import com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsEvents
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Shared factory: case 0 supplies the debug settings event source, any other case the
 * commerce activity navigator.
 */
class DebugNavigatorProvider(
    val module: Any,
    val provider: Provider<*>,
    val caseIndex: Int,
) : Factory<Any> {

    override fun get(): Any {
        when (caseIndex) {
            0 -> {
                val mainActivityModule = module as MainActivityModule
                val debugSettingsEvents = provider.get() as FantasyGamesDebugSettingsEvents
                return io.reactivex.internal.operators.observable.s.a
            }
            else -> {
                // In this case the provider must yield a CommerceContainerActivity, and each call
                // wraps it in a new CommerceActivityNavigator.
                val paywallModule = module as PaywallModule2
                val activity = provider.get() as CommerceContainerActivity
                return CommerceActivityNavigator(activity)
            }
        }
    }
}
