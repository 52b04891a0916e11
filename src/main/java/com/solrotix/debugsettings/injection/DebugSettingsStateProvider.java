/*
 * Dagger factory whose get returns a new DebugSettingsViewStateFactory, built with no arguments,
 * on every call, so instances are never shared.
 */
package com.solrotix.debugsettings.injection;

import com.solrotix.debugsettings.viewmodel.DebugSettingsViewStateFactory;

public final class DebugSettingsStateProvider implements dagger.internal.Factory {
    public final ViewModelModule module;

    public DebugSettingsStateProvider(ViewModelModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        return new DebugSettingsViewStateFactory();
    }
}
