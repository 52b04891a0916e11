/*
 * Dagger factory that builds an AdvertisingIdService by passing an Application taken from a
 * provider into the module's provides method. create is the only way to get an instance, since the
 * constructor is private. Each get call reads the Application again and calls the module through
 * the static helper, so no service is cached here and each call may return a different object.
 */
package com.evtetec.advertising.id.injection;

import android.app.Application;

import com.evtetec.advertising.id.AdvertisingIdService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdvertisingIdServiceModule_ProvidesAdvertisingIdServiceFactory implements Factory<AdvertisingIdService> {
    /**
     * Read only inside get, never at construction, so the Application need not exist when the
     * factory is wired.
     */
    private final Provider<Application> applicationProvider;
    private final AdvertisingIdServiceModule module;

    private AdvertisingIdServiceModule_ProvidesAdvertisingIdServiceFactory(AdvertisingIdServiceModule advertisingIdServiceModule, Provider<Application> provider) {
        this.module = advertisingIdServiceModule;
        this.applicationProvider = provider;
    }

    public static AdvertisingIdServiceModule_ProvidesAdvertisingIdServiceFactory create(AdvertisingIdServiceModule advertisingIdServiceModule, Provider<Application> provider) {
        return new AdvertisingIdServiceModule_ProvidesAdvertisingIdServiceFactory(advertisingIdServiceModule, provider);
    }

    /**
     * Static entry point so generated components can call the module directly without a factory
     * instance. The result is handed to Preconditions.checkNotNullFromProvides before returning,
     * and the same object is returned unchanged.
     */
    public static AdvertisingIdService providesAdvertisingIdService(AdvertisingIdServiceModule advertisingIdServiceModule, Application application) {
        AdvertisingIdService providesAdvertisingIdService = advertisingIdServiceModule.providesAdvertisingIdService(application);
        Preconditions.checkNotNullFromProvides(providesAdvertisingIdService);
        return providesAdvertisingIdService;
    }

    @Override
    public AdvertisingIdService get() {
        // The Application is fetched before the module call, and the null check in the helper runs
        // on every call.
        return providesAdvertisingIdService(this.module, this.applicationProvider.get());
    }
}
