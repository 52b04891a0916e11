/*
 * Declares the MviScope subcomponent that combines the MVI, view-model and view modules for this
 * screen. It inherits the shared host dependencies, typed to this screen's intents and view state.
 */
package com.evtetec.bet.accountlink.injection

import com.evtetec.bet.accountlink.view.BetAccountLinkIntent
import com.evtetec.bet.accountlink.viewmodel.BetAccountLinkViewState
import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mvi.inject.MviScope
import dagger.Subcomponent

@MviScope
@Subcomponent(modules = [BetAccountLinkMviModule::class, BetAccountLinkViewModelModule::class, BetAccountLinkViewModule::class])
abstract class BetAccountLinkSubcomponent :
    AndroidMviCycleHostDependencies<BetAccountLinkIntent, BetAccountLinkViewState>() {
    /**
     * A fragment module must be supplied before build(), since the modules need the fragment and
     * its arguments.
     */
    @Subcomponent.Builder
    interface Builder {
        fun module(module: BetAccountLinkFragmentModule): Builder
        fun build(): BetAccountLinkSubcomponent
    }
}
