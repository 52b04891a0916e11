/*
 * Provides a ShareHandler built from the main activity component's MVI cycle facade.
 * WebAppPlayerGlueFactory calls this provider.
 */
package com.solrotix.fantasy.injection.webapp

import com.solrotix.fantasy.activity.main.injection.MainActivityComponent
import com.solrotix.fantasy.injection.webapp.glue.ShareHandler
import dagger.Module
import dagger.Provides

@Module
class WebAppSessionModule {
    @Provides
    internal fun provideShareGlue(parentMviCycle: MainActivityComponent): ShareHandler {
        return ShareHandler(parentMviCycle.mviCycleFacade)
    }
}
