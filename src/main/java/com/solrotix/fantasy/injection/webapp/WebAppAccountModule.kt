/*
 * Provides a VideoHandler that is built from the main activity component's MVI cycle facade, with
 * a new instance for each call.
 */
package com.solrotix.fantasy.injection.webapp

import com.solrotix.fantasy.activity.main.injection.MainActivityComponent
import com.solrotix.fantasy.injection.webapp.glue.VideoHandler
import dagger.Module
import dagger.Provides

@Module
class WebAppAccountModule {
    @Provides
    internal fun provideRegistrationGlue(parentMviCycle: MainActivityComponent): VideoHandler {
        return VideoHandler(parentMviCycle.mviCycleFacade)
    }
}
