/*
 * Wraps the service subcomponent in a FantasyAgeBandProvider and passes that as the only argument
 * of WebAppAgeBandDependencies.
 */
package com.solrotix.fantasy.injection.webapp

import com.evtetec.cuento.webapp.ageband.injection.WebAppAgeBandDependencies
import com.solrotix.fantasy.application.injection.FantasyServiceSubcomponent
import dagger.Module
import dagger.Provides

@Module
class WebAppAgeBandModule {

    @Provides
    internal open fun provideWebAppAgeBandDependencies(serviceSubcomponent: FantasyServiceSubcomponent): WebAppAgeBandDependencies {
        // Every call makes a new FantasyAgeBandProvider around the given subcomponent.
        return WebAppAgeBandDependencies(
            FantasyAgeBandProvider(serviceSubcomponent)
        )
    }

}
