package com.evtetec.mediaplayer.player.cast.injection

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
    AndroidInjector<Any> {

    /**
     * Creates the factory for the base component.
     */
    @Subcomponent.Factory
    abstract class Factory :
        AndroidInjector.Factory<Any> {

        /**
         * Creates a [VodChromecastInjectorSubcomponent].
         *
         * @param instance a dagger provided object
         */
        abstract override fun create(@BindsInstance instance: Any): AndroidInjector<Any>
    }
}
