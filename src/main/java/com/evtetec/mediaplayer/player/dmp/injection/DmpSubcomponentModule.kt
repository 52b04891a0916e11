/*
 * Builds the player subcomponent from the injected DmpFragment and keeps one instance for each
 * DmpScope, so repeated requests share it.
 */
package com.evtetec.mediaplayer.player.dmp.injection

import com.evtetec.mediaplayer.player.dmp.DmpFragment

import dagger.Module
import dagger.Provides

@Module
class DmpSubcomponentModule {

    @Provides
    @DmpScope
    fun subcomponent(
        builder: DmpSubcomponent.Builder,
        fragment: DmpFragment
    ): DmpSubcomponent = builder.fragmentModule(DmpFragmentModule(fragment)).build()
}
