/*
 * Provides a MarketingPrivacyHandler built only from the main activity component's MVI cycle
 * facade, with a new instance for each call.
 */
package com.solrotix.fantasy.injection.webapp

import com.solrotix.fantasy.activity.main.injection.MainActivityComponent
import com.solrotix.fantasy.injection.webapp.glue.MarketingPrivacyHandler
import dagger.Module
import dagger.Provides

@Module
class WebAppHelperModule {
    @Provides
    internal fun provideShareGlue(parentMviCycle: MainActivityComponent): MarketingPrivacyHandler {
        return MarketingPrivacyHandler(parentMviCycle.mviCycleFacade)
    }
}
