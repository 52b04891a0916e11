/*
 * Dagger factory whose get returns a new DebugSettingsSideEffectFactory, built with no arguments,
 * on every call, so two calls never share an instance.
 */
package com.solrotix.debugsettings.injection;

import com.solrotix.debugsettings.viewmodel.DebugSettingsSideEffectFactory;

public final class DebugSettingsRepositoryProvider implements dagger.internal.Factory {
    public final ViewModelModule module;

    public DebugSettingsRepositoryProvider(ViewModelModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new DebugSettingsSideEffectFactory();
    }
}
