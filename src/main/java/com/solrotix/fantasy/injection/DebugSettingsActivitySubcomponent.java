/*
 * Dagger Android injector for DebugSettingsActivity, marked with ActivityScope; its nested Builder
 * is the factory Dagger uses to create it.
 */
package com.solrotix.fantasy.injection;

import com.evtetec.dependencyinjection.ActivityScope;
import com.solrotix.debugsettings.DebugSettingsActivity;

import dagger.android.AndroidInjector;

@ActivityScope
public interface DebugSettingsActivitySubcomponent extends AndroidInjector<DebugSettingsActivity> {

    interface Builder extends AndroidInjector.Factory<DebugSettingsActivity> {
    }
}
