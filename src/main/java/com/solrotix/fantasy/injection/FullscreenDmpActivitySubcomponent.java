/*
 * Dagger Android injector for FullscreenDmpActivity, marked with ActivityScope; its nested Builder
 * is the factory Dagger uses to create it.
 */
package com.solrotix.fantasy.injection;

import com.evtetec.dependencyinjection.ActivityScope;
import com.evtetec.mediaplayer.fullscreen.dmp.FullscreenDmpActivity;

import dagger.android.AndroidInjector;

@ActivityScope
public interface FullscreenDmpActivitySubcomponent extends AndroidInjector<FullscreenDmpActivity> {
    interface Builder extends AndroidInjector.Factory<FullscreenDmpActivity> {
    }
}
