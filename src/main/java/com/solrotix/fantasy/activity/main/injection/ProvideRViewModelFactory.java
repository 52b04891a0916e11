/*
 * Supplies a new MainActivitySideEffectRelay on every get() call; the stored ActivityModule is
 * never consulted, so no module state affects the result.
 */
package com.solrotix.fantasy.activity.main.injection;

import com.solrotix.fantasy.activity.main.viewmodel.MainActivitySideEffectRelay;

import dagger.internal.Factory;

public final class ProvideRViewModelFactory implements Factory<MainActivitySideEffectRelay> {
    public final ActivityModule owner;

    public ProvideRViewModelFactory(ActivityModule activityModule) {
        this.owner = activityModule;
    }

    @Override
    public final MainActivitySideEffectRelay get() {
        return new MainActivitySideEffectRelay();
    }
}
