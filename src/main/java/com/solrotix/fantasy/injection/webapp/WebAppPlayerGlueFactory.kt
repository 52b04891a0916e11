/*
 * Creates a ShareHandler by handing the main activity component from its provider to
 * WebAppSessionModule.provideShareGlue.
 */
package com.solrotix.fantasy.injection.webapp

import com.solrotix.fantasy.activity.main.injection.MainActivityComponent
import com.solrotix.fantasy.injection.webapp.glue.ShareHandler
import dagger.internal.Factory
import dagger.internal.Provider

internal class WebAppPlayerGlueFactory(
    private val module: WebAppSessionModule,
    private val parentMviCycleProvider: Provider<MainActivityComponent>
    ) : Factory<ShareHandler> {
    /**
     * A new ShareHandler is built on every call.
     */
    override fun get(): ShareHandler = module.provideShareGlue(parentMviCycleProvider.get())
}
