/*
 * Returns a newly constructed MainActivityViewModel each time get() is called; the ActivityModule
 * passed in is only held and never read, so repeated calls never share an instance.
 */
package com.solrotix.fantasy.activity.main.injection;

import com.solrotix.fantasy.activity.main.viewmodel.MainActivityViewModel;

import dagger.internal.Factory;

public final class ProvideUViewModelFactory implements Factory<MainActivityViewModel> {
    public final ActivityModule module;

    public ProvideUViewModelFactory(ActivityModule activityModule) {
        this.module = activityModule;
    }

    @Override
    public final MainActivityViewModel get() {
        return new MainActivityViewModel();
    }
}
