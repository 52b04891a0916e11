/*
 * Dagger module whose ContributesAndroidInjector method has Dagger generate an activity-scoped
 * injector for MediaGatewayActivity.
 */
package com.evtetec.mediaplayer.gateway

import com.evtetec.dependencyinjection.ActivityScope
import dagger.Module
import dagger.android.ContributesAndroidInjector

/**
 * Activity injector module.
 */
@Module
abstract class MediaGatewayActivityInjectorModule {
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun provideMediaGatewayActivity(): MediaGatewayActivity
}
