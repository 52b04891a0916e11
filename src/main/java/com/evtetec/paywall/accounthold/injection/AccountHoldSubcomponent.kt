/*
 * Declares the Dagger subcomponent for one account hold MVI cycle, built from AccountHoldMviModule
 * and scoped with MviScope. It inherits the host dependencies typed to account hold intents and
 * view states. The router holds it to reach the cycle's facade and feed retry intents back in.
 */
package com.evtetec.paywall.accounthold.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mvi.inject.MviScope
import com.evtetec.paywall.accounthold.view.AccountHoldIntent
import com.evtetec.paywall.accounthold.viewModel.AccountHoldViewState
import dagger.Subcomponent

@MviScope
@Subcomponent(modules = [AccountHoldMviModule::class])
abstract class AccountHoldSubcomponent : AndroidMviCycleHostDependencies<AccountHoldIntent, AccountHoldViewState>() {

    /**
     * The builder takes no inputs, so the graph gets everything from its modules or the parent
     * component.
     */
    @Subcomponent.Builder
    internal interface Builder {

        fun build(): AccountHoldSubcomponent
    }
}
