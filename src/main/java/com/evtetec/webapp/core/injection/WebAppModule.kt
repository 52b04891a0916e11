package com.evtetec.webapp.core.injection

import com.evtetec.webapp.core.WebAppFragment
import dagger.Module
import dagger.Provides

/**
 * Module that sets up the [WebAppSubcomponent], this exposes that with scoping to be instantiated
 * in an injectable fragment when needed.
 */
@Module
class WebAppModule {

    /**
     * Scoped to WebAppScope: one subcomponent per scope, wrapping the fragment given here in
     * WebAppFragmentModule.
     */
    @WebAppScope
    @Provides
    fun subcomponent(
        builder: WebAppSubcomponent.Builder,
        fragment: WebAppFragment
    ): WebAppSubcomponent {
        return builder
            .fragmentModule(WebAppFragmentModule(fragment))
            .build()
    }
}
