/*
 * Dagger subcomponent for one MVI cycle of the bet sheet, combining the MVI module with the
 * initial-intent source module; because it is scoped by MviScope, each scoped binding is created
 * once per built subcomponent.
 */
package com.evtetec.espnbetsheet.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.dependencyinjection.AndroidMviCycleInitialIntentSourceModule
import com.evtetec.espnbetsheet.view.EspnBetIntent
import com.evtetec.espnbetsheet.viewmodel.EspnBetViewState
import com.evtetec.mvi.inject.MviScope
import dagger.Subcomponent

@MviScope
@Subcomponent(
    modules = [
        EspnBetMviModule::class,
        AndroidMviCycleInitialIntentSourceModule::class,
    ]
)
abstract class EspnBetHostSubcomponent : AndroidMviCycleHostDependencies<EspnBetIntent, EspnBetViewState>() {
    @Subcomponent.Builder
    interface Builder {
        fun build(): EspnBetHostSubcomponent
        fun module(module: EspnBetFragmentModule): Builder
    }
}
