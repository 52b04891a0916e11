/*
 * Creates the VodChromecastDependencies subcomponent for a ChromecastFragment, with
 * @VodChromecastScope giving one instance within that scope.
 */
package com.evtetec.mediaplayer.player.cast.injection

import com.evtetec.mediaplayer.player.cast.ChromecastFragment
import dagger.Module
import dagger.Provides

/**
 * Module for creating the [VodChromecastDependencies] subcomponent.
 */
@Module
internal class VodChromecastSubcomponentModule {

    /**
     * Creates the [VodChromecastDependencies] subcomponent.
     */
    @Provides
    @VodChromecastScope
    fun subcomponent(
        builder: VodChromecastDependencies.Builder,
        fragment: ChromecastFragment
    ): VodChromecastDependencies {
        // The module must be set before build, since it carries the fragment into the
        // subcomponent's graph.
        return builder
            .module(ChromecastFragmentModule(fragment))
            .build()
    }
}
