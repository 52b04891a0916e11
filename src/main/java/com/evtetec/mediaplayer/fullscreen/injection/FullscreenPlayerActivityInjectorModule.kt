/*
 * Dagger module declaring, under the activity scope, an abstract method whose return type is
 * FullscreenPlayerActivity.
 */
package com.evtetec.mediaplayer.fullscreen.injection

import com.evtetec.dependencyinjection.ActivityScope
import com.evtetec.mediaplayer.fullscreen.FullscreenPlayerActivity
import dagger.Module

/**
 * Activity injector module.
 */
@Module
abstract class FullscreenPlayerActivityInjectorModule {
    @ActivityScope
    abstract fun provideFullscreenPlayerActivity(): FullscreenPlayerActivity
}
