package com.evtetec.mediaplayer.gateway

import com.evtetec.dependencyinjection.ActivityScope
import dagger.Module

/**
 * Activity injector module.
 */
@Module
abstract class MediaGatewayActivityInjectorModule {
    /**
     * Scoped to the activity, so each gateway activity gets its own injected graph.
     */
    @ActivityScope
    abstract fun provideMediaGatewayActivity(): MediaGatewayActivity
}
