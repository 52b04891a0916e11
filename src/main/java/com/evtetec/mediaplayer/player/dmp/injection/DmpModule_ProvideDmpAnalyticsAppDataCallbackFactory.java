/*
 * Supplies a DmpAnalyticsAppDataCallback to the Dagger graph by handing twelve dependencies to
 * DmpModule.provideDmpAnalyticsAppDataCallback. create stores the module and one Provider per
 * dependency. get pulls a value from each provider and passes them, with the module, to the static
 * provideDmpAnalyticsAppDataCallback, which calls the module and rejects a null result. That
 * static method can also be called directly with values that are already resolved, without any
 * providers. The factory keeps no instance, so every get call runs the module method again.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import android.app.Application;

import com.evtetec.ConnectivityService;
import com.evtetec.DarkModeService;
import com.evtetec.advertising.id.AdvertisingIdService;
import com.evtetec.common.DeviceInformationContext;
import com.evtetec.mediaplayer.data.CohortsRepository;
import com.evtetec.mediaplayer.player.dmp.ad.DmpAdParametersProvider;
import com.evtetec.mediaplayer.player.dmp.analytics.DmpAnalyticsAppDataCallback;
import com.evtetec.mediaplayer.player.dmp.analytics.DmpAnalyticsRepository;
import com.evtetec.mydisney.OneIdService;
import com.solrotix.api.watch.graph.WatchGraphSwidProvider;
import com.solrotix.entitlements.SessionEntitlements;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Observable;

public final class DmpModule_ProvideDmpAnalyticsAppDataCallbackFactory
    implements Factory<DmpAnalyticsAppDataCallback> {
  /**
   * Module instance whose provideDmpAnalyticsAppDataCallback method does the construction. The
   * factory holds it for its whole lifetime and uses it on every get call.
   */
  private final DmpModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<DmpAnalyticsRepository> dmpAnalyticsRepositoryProvider;

  private final Provider<WatchGraphSwidProvider> watchGraphSwidProvider;

  private final Provider<DarkModeService> darkModeServiceProvider;

  private final Provider<AdvertisingIdService> advertisingIdServiceProvider;

  private final Provider<OneIdService> oneIdServiceProvider;

  /**
   * Supplies the session stream itself rather than a single session value, and get passes the
   * Observable through unchanged.
   */
  private final Provider<Observable<com.jalnovo.sdk.orchestration.common.Session>> sessionInfoProvider;

  private final Provider<DeviceInformationContext> deviceInformationContextProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<DmpAdParametersProvider> dmpAdParametersProvider;

  private final Provider<SessionEntitlements> entitlementsRepositoryProvider;

  private final Provider<CohortsRepository> cohortsRepositoryProvider;

  /**
   * Private, so create is the only way to build the factory. It only stores references and calls
   * no provider, so no dependency is resolved until get runs.
   */
  private DmpModule_ProvideDmpAnalyticsAppDataCallbackFactory(DmpModule module,
      Provider<Application> applicationProvider,
      Provider<DmpAnalyticsRepository> dmpAnalyticsRepositoryProvider,
      Provider<WatchGraphSwidProvider> watchGraphSwidProvider,
      Provider<DarkModeService> darkModeServiceProvider,
      Provider<AdvertisingIdService> advertisingIdServiceProvider,
      Provider<OneIdService> oneIdServiceProvider,
      Provider<Observable<com.jalnovo.sdk.orchestration.common.Session>> sessionInfoProvider,
      Provider<DeviceInformationContext> deviceInformationContextProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<DmpAdParametersProvider> dmpAdParametersProvider,
      Provider<SessionEntitlements> entitlementsRepositoryProvider,
      Provider<CohortsRepository> cohortsRepositoryProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.dmpAnalyticsRepositoryProvider = dmpAnalyticsRepositoryProvider;
    this.watchGraphSwidProvider = watchGraphSwidProvider;
    this.darkModeServiceProvider = darkModeServiceProvider;
    this.advertisingIdServiceProvider = advertisingIdServiceProvider;
    this.oneIdServiceProvider = oneIdServiceProvider;
    this.sessionInfoProvider = sessionInfoProvider;
    this.deviceInformationContextProvider = deviceInformationContextProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.dmpAdParametersProvider = dmpAdParametersProvider;
    this.entitlementsRepositoryProvider = entitlementsRepositoryProvider;
    this.cohortsRepositoryProvider = cohortsRepositoryProvider;
  }

  @Override
  public DmpAnalyticsAppDataCallback get() {
    // Java evaluates arguments left to right, so the twelve providers are queried in declaration
    // order before the module runs. If any provider throws, the later providers are not asked and
    // the module method is never called.
    return provideDmpAnalyticsAppDataCallback(
        module,
        applicationProvider.get(),
        dmpAnalyticsRepositoryProvider.get(),
        watchGraphSwidProvider.get(),
        darkModeServiceProvider.get(),
        advertisingIdServiceProvider.get(),
        oneIdServiceProvider.get(),
        sessionInfoProvider.get(),
        deviceInformationContextProvider.get(),
        connectivityServiceProvider.get(),
        dmpAdParametersProvider.get(),
        entitlementsRepositoryProvider.get(),
        cohortsRepositoryProvider.get());
  }

  /**
   * Static entry point for building the factory. It takes the providers rather than their values,
   * so the factory can be wired before any dependency has been created.
   */
  public static DmpModule_ProvideDmpAnalyticsAppDataCallbackFactory create(DmpModule module,
      Provider<Application> applicationProvider,
      Provider<DmpAnalyticsRepository> dmpAnalyticsRepositoryProvider,
      Provider<WatchGraphSwidProvider> watchGraphSwidProvider,
      Provider<DarkModeService> darkModeServiceProvider,
      Provider<AdvertisingIdService> advertisingIdServiceProvider,
      Provider<OneIdService> oneIdServiceProvider,
      Provider<Observable<com.jalnovo.sdk.orchestration.common.Session>> sessionInfoProvider,
      Provider<DeviceInformationContext> deviceInformationContextProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<DmpAdParametersProvider> dmpAdParametersProvider,
      Provider<SessionEntitlements> entitlementsRepositoryProvider,
      Provider<CohortsRepository> cohortsRepositoryProvider) {
    return new DmpModule_ProvideDmpAnalyticsAppDataCallbackFactory(
        module,
        applicationProvider,
        dmpAnalyticsRepositoryProvider,
        watchGraphSwidProvider,
        darkModeServiceProvider,
        advertisingIdServiceProvider,
        oneIdServiceProvider,
        sessionInfoProvider,
        deviceInformationContextProvider,
        connectivityServiceProvider,
        dmpAdParametersProvider,
        entitlementsRepositoryProvider,
        cohortsRepositoryProvider);
  }

  /**
   * Does the work for get and can be called on its own with resolved values. Each argument is
   * forwarded to the module method in the same order it arrives here.
   */
  public static DmpAnalyticsAppDataCallback provideDmpAnalyticsAppDataCallback(
      DmpModule instance,
      Application application,
      DmpAnalyticsRepository dmpAnalyticsRepository,
      WatchGraphSwidProvider watchGraphSwidProvider,
      DarkModeService darkModeService,
      AdvertisingIdService advertisingIdService,
      OneIdService oneIdService,
      Observable<com.jalnovo.sdk.orchestration.common.Session> sessionInfo,
      DeviceInformationContext deviceInformationContext,
      ConnectivityService connectivityService,
      DmpAdParametersProvider dmpAdParametersProvider,
      SessionEntitlements entitlementsRepository,
      CohortsRepository cohortsRepository) {
    // The module method alone decides how the callback is built, and this call forwards every
    // argument unchanged.
    DmpAnalyticsAppDataCallback callback =
        instance.provideDmpAnalyticsAppDataCallback(
            application,
            dmpAnalyticsRepository,
            watchGraphSwidProvider,
            darkModeService,
            advertisingIdService,
            oneIdService,
            sessionInfo,
            deviceInformationContext,
            connectivityService,
            dmpAdParametersProvider,
            entitlementsRepository,
            cohortsRepository);
    // Every provision in these factories passes its result to
    // Preconditions.checkNotNullFromProvides before returning it.
    Preconditions.checkNotNullFromProvides(callback);
    // Reached only with a non-null callback, because checkNotNullFromProvides throws a
    // NullPointerException when the module returns null.
    return callback;
  }
}
