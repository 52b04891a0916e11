/*
 * Declares the MviScope subcomponent that hosts the player's MVI cycle dependencies and is
 * configured from a DmpFragmentModule.
 */
package com.evtetec.mediaplayer.player.dmp.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mediaplayer.player.dmp.view.DmpIntent
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpViewState
import com.evtetec.mvi.inject.MviScope

import dagger.Subcomponent

@MviScope
@Subcomponent(modules = [DmpFragmentModule::class])
abstract class DmpSubcomponent: AndroidMviCycleHostDependencies<DmpIntent, DmpViewState>() {

    /**
     * Callers must supply fragmentModule before build. DmpSubcomponentModule does this with the
     * DmpFragment it receives.
     */
    @Subcomponent.Builder
    interface Builder {

        fun fragmentModule(fragmentModule: DmpFragmentModule): Builder
        fun build(): DmpSubcomponent
    }
}
