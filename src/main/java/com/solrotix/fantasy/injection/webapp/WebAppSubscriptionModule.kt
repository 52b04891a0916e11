/*
 * Provides an ExternalWebViewHandler that receives only the main activity component's MVI cycle
 * facade, with a new instance for each call.
 */
package com.solrotix.fantasy.injection.webapp

import com.solrotix.fantasy.activity.main.injection.MainActivityComponent
import com.solrotix.fantasy.injection.webapp.glue.ExternalWebViewHandler
import dagger.Module
import dagger.Provides

@Module
class WebAppSubscriptionModule {

    @Provides
    internal fun provideExternalWebViewGlue(parentMviCycle: MainActivityComponent): ExternalWebViewHandler {
        return ExternalWebViewHandler(parentMviCycle.mviCycleFacade)
    }
}
