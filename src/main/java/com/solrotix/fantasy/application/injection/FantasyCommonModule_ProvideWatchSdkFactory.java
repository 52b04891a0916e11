/*
 * Supplies a WatchSdkService to the injection graph by calling FantasyCommonModule.provideWatchSdk
 * with six dependencies. The constructor and create store the module and six providers. get()
 * resolves each provider and hands the values to the static provideWatchSdk, which calls the
 * module and rejects a null result. Nothing is cached here, so each get() asks every provider
 * again and calls the module again.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.common.DeviceInfo;
import com.evtetec.courier.Courier;
import com.evtetec.mydisney.OneIdService;
import com.solrotix.api.watch.graph.WatchGraphAPI;
import com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsRepository;
import com.solrotix.watch.sdk.WatchSdkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds the module directly but each dependency only as a Provider, so no dependency is resolved
 * until get() runs.
 */
public final class FantasyCommonModule_ProvideWatchSdkFactory implements Factory<WatchSdkService> {
    private final FantasyCommonModule module;
    private final Provider<OneIdService> oneIdServiceProvider;
    private final Provider<FantasyServiceSubcomponent> subcomponentProvider;
    private final Provider<Courier> rootCourierProvider;
    private final Provider<DeviceInfo> deviceInfoProvider;
    private final Provider<WatchGraphAPI> watchGraphAPIProvider;
    private final Provider<FantasyGamesDebugSettingsRepository> debugSettingsRepositoryProvider;

    /**
     * Stores references only; no provider is called here, so a failing dependency first shows up
     * on the first get().
     */
    public FantasyCommonModule_ProvideWatchSdkFactory(FantasyCommonModule module, Provider<OneIdService> oneIdServiceProvider, Provider<FantasyServiceSubcomponent> subcomponentProvider, Provider<Courier> rootCourierProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<WatchGraphAPI> watchGraphAPIProvider, Provider<FantasyGamesDebugSettingsRepository> debugSettingsRepositoryProvider) {
        this.module = module;
        this.oneIdServiceProvider = oneIdServiceProvider;
        this.subcomponentProvider = subcomponentProvider;
        this.rootCourierProvider = rootCourierProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.watchGraphAPIProvider = watchGraphAPIProvider;
        this.debugSettingsRepositoryProvider = debugSettingsRepositoryProvider;
    }

    /**
     * Static creation entry with the same effect as the constructor; it adds no checks or caching.
     */
    public static FantasyCommonModule_ProvideWatchSdkFactory create(FantasyCommonModule module, Provider<OneIdService> oneIdServiceProvider, Provider<FantasyServiceSubcomponent> subcomponentProvider, Provider<Courier> rootCourierProvider, Provider<DeviceInfo> deviceInfoProvider, Provider<WatchGraphAPI> watchGraphAPIProvider, Provider<FantasyGamesDebugSettingsRepository> debugSettingsRepositoryProvider) {
        return new FantasyCommonModule_ProvideWatchSdkFactory(module, oneIdServiceProvider, subcomponentProvider, rootCourierProvider, deviceInfoProvider, watchGraphAPIProvider, debugSettingsRepositoryProvider);
    }

    /**
     * Callable without a factory instance when all six values are already resolved; the arguments
     * go to the module method in exactly this order.
     */
    public static WatchSdkService provideWatchSdk(FantasyCommonModule module, OneIdService oneIdService, FantasyServiceSubcomponent subcomponent, Courier rootCourier, DeviceInfo deviceInfo, WatchGraphAPI watchGraphAPI, FantasyGamesDebugSettingsRepository debugSettingsRepository) {
        WatchSdkService provideWatchSdk = module.provideWatchSdk(oneIdService, subcomponent, rootCourier, deviceInfo, watchGraphAPI, debugSettingsRepository);
        // The result goes through Preconditions.checkNotNullFromProvides before it is handed out.
        // This is kept for every binding in these factories.
        Preconditions.checkNotNullFromProvides(provideWatchSdk);
        return provideWatchSdk;
    }

    @Override
    public WatchSdkService get() {
        // Java evaluates arguments left to right, so the providers are asked in field order from
        // the one-id service to the debug settings; an exception from one stops the later ones and
        // the module is never called.
        return provideWatchSdk(this.module, this.oneIdServiceProvider.get(), this.subcomponentProvider.get(), this.rootCourierProvider.get(), this.deviceInfoProvider.get(), this.watchGraphAPIProvider.get(), this.debugSettingsRepositoryProvider.get());
    }
}
