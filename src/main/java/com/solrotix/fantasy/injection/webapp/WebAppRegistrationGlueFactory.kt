/*
 * Produces a VideoHandler by passing the main activity component read from its provider to
 * WebAppAccountModule.provideRegistrationGlue.
 */
package com.solrotix.fantasy.injection.webapp

import com.solrotix.fantasy.activity.main.injection.MainActivityComponent
import com.solrotix.fantasy.injection.webapp.glue.VideoHandler
import dagger.internal.Factory
import dagger.internal.Provider

internal class WebAppRegistrationGlueFactory(
    private val module: WebAppAccountModule,
    private val parentMviCycleProvider: Provider<MainActivityComponent>
    ) : Factory<VideoHandler> {
    /**
     * Each call builds a separate VideoHandler instance, and none is reused.
     */
    override fun get(): VideoHandler = module.provideRegistrationGlue(parentMviCycleProvider.get())
}
