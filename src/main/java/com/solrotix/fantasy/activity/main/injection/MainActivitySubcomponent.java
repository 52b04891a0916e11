/*
 * Declares the activity-scoped Dagger Android injector for MainActivity, with a nested factory
 * interface that creates one for a given activity instance.
 */
package com.solrotix.fantasy.activity.main.injection;

import com.evtetec.dependencyinjection.ActivityScope;
import com.solrotix.fantasy.activity.main.MainActivity;

import dagger.android.AndroidInjector;

@ActivityScope
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    interface Builder extends AndroidInjector.Factory<MainActivity> {
    }
}
