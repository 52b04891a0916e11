package com.evtetec.mediaplayer.player.cast.injection

import com.evtetec.mediaplayer.player.cast.ChromecastFragment
import dagger.BindsInstance
import dagger.Subcomponent
import dagger.android.AndroidInjector

/**
 * Provides an injector for a [VodChromecastDependencies].
 *
 * Creates the subcomponent interface.
 */
@Subcomponent
@VodChromecastScope
interface VodChromecastInjectorSubcomponent :
    AndroidInjector<ChromecastFragment> {

    /**
     * Creates the factory for the base component.
     */
    @Subcomponent.Factory
    abstract class Factory :
        AndroidInjector.Factory<ChromecastFragment> {

        /**
         * Creates a [VodChromecastInjectorSubcomponent].
         *
         * @param instance the chromecast fragment to inject
         */
        abstract override fun create(@BindsInstance instance: ChromecastFragment): AndroidInjector<ChromecastFragment>
    }
}
