/*
 * Supplies a DeviceProfile by passing the Application from its provider to
 * FantasyPlayerModule.provideDeviceProfile and returning the module's result through
 * Preconditions.e. The module and the provider are fixed at construction. The static
 * provideDeviceProfile serves callers that already hold an Application.
 */
package com.solrotix.fantasy.application.injection.player;

import android.app.Application;

import com.fentatia.player.stream.config.DeviceProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FantasyPlayerModule_ProvideDeviceProfileFactory implements Factory<DeviceProfile> {
    private final Provider<Application> applicationProvider;
    private final FantasyPlayerModule module;

    public FantasyPlayerModule_ProvideDeviceProfileFactory(FantasyPlayerModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static FantasyPlayerModule_ProvideDeviceProfileFactory create(FantasyPlayerModule module, Provider<Application> applicationProvider) {
        return new FantasyPlayerModule_ProvideDeviceProfileFactory(module, applicationProvider);
    }

    public static DeviceProfile provideDeviceProfile(FantasyPlayerModule instance, Application application) {
        return Preconditions.e(instance.provideDeviceProfile(application));
    }

    @Override // javax.inject.Provider
    public DeviceProfile get() {
        // Queries the Application provider on each call, and the module builds a new profile every
        // time; nothing is cached here.
        return provideDeviceProfile(this.module, this.applicationProvider.get());
    }
}
