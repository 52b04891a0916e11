package com.evtetec.mediaplayer.player.cast.injection

import com.evtetec.dependencyinjection.AndroidMviCycleHostDependencies
import com.evtetec.mediaplayer.player.cast.view.ChromecastIntent
import com.evtetec.mediaplayer.player.cast.viewmodel.ChromecastViewState
import com.evtetec.mvi.inject.MviScope
import dagger.Subcomponent

/**
 * Dependencies required to create a [MviView] component tree.
 *
 * Extends [AndroidMviCycleHostDependencies] with scoped dependencies.
 */
@MviScope
abstract class VodChromecastDependencies :
    AndroidMviCycleHostDependencies<ChromecastIntent, ChromecastViewState>() {

    /**
     * Builds the [VodChromecastDependencies] subcomponent.
     */
    @Subcomponent.Builder
    interface Builder {
        /**
         * Adds the [ChromecastFragmentModule] to the component.
         *
         * @param module the fragment module to be included
         */
        fun module(module: ChromecastFragmentModule): VodChromecastDependencies.Builder

        /**
         * Builds the [VodChromecastDependencies] component.
         */
        fun build(): VodChromecastDependencies
    }
}
