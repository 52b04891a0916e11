/*
 * Dagger factory that yields a ServerSideAdService from GoogleAdServiceModule, passing it a
 * OneIdService, AdvertisingIdService, StringHelper and DeviceInfo read from providers. The
 * constructor only stores the module and providers; nothing is resolved until get. Each get reads
 * all four providers and calls the module again, and the static helper applies the non-null check
 * to whatever the module returns.
 */
package com.evtetec.gam;

import com.evtetec.advertising.id.AdvertisingIdService;
import com.evtetec.common.DeviceInfo;
import com.evtetec.helper.app.StringHelper;
import com.evtetec.mydisney.OneIdService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleAdServiceModule_ProvidesServerSideAdServiceFactory implements Factory<ServerSideAdService> {
    private final GoogleAdServiceModule module;
    private final Provider<OneIdService> oneIdServiceProvider;
    private final Provider<AdvertisingIdService> advertisingIdServiceProvider;
    private final Provider<StringHelper> stringHelperProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;

    /**
     * Providers are stored but not called, so building this factory does not construct any
     * dependency.
     */
    public GoogleAdServiceModule_ProvidesServerSideAdServiceFactory(GoogleAdServiceModule googleAdServiceModule, Provider<OneIdService> oneIdServiceProvider, Provider<AdvertisingIdService> advertisingIdServiceProvider, Provider<StringHelper> stringHelperProvider, Provider<DeviceInfo> deviceInfoProvider) {
        this.module = googleAdServiceModule;
        this.oneIdServiceProvider = oneIdServiceProvider;
        this.advertisingIdServiceProvider = advertisingIdServiceProvider;
        this.stringHelperProvider = stringHelperProvider;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public ServerSideAdService get() {
        // The four providers are read left to right in the order the module method expects its
        // arguments; swapping them would not compile, because every parameter has a different
        // type.
        return providesServerSideAdService(this.module, this.oneIdServiceProvider.get(), this.advertisingIdServiceProvider.get(), this.stringHelperProvider.get(), this.deviceInfoProvider.get());
    }

    /**
     * Static entry point used in place of the constructor; it returns a new factory on each call.
     */
    public static GoogleAdServiceModule_ProvidesServerSideAdServiceFactory create(GoogleAdServiceModule googleAdServiceModule, Provider<OneIdService> oneIdServiceProvider, Provider<AdvertisingIdService> advertisingIdServiceProvider, Provider<StringHelper> stringHelperProvider, Provider<DeviceInfo> deviceInfoProvider) {
        return new GoogleAdServiceModule_ProvidesServerSideAdServiceFactory(googleAdServiceModule, oneIdServiceProvider, advertisingIdServiceProvider, stringHelperProvider, deviceInfoProvider);
    }

    /**
     * A null from the module makes checkNotNullFromProvides throw a NullPointerException, so
     * callers never receive null.
     */
    public static ServerSideAdService providesServerSideAdService(GoogleAdServiceModule googleAdServiceModule, OneIdService oneIdService, AdvertisingIdService advertisingIdService, StringHelper stringHelper, DeviceInfo deviceInfo) {
        ServerSideAdService service = googleAdServiceModule.providesServerSideAdService(oneIdService, advertisingIdService, stringHelper, deviceInfo);
        // The module result goes through Preconditions.checkNotNullFromProvides before it is
        // returned, matching the client-side factory.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
