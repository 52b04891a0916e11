/*
 * Builds the Courier in the module's provideCourierRoot from eight inputs: Telx, the Application,
 * DeviceInfo, connectivity, power and dark-mode services, a UserEntitlementManager, and a deferred
 * SessionEntitlements. create stores the module and the eight providers. get() resolves seven
 * providers at once, wraps the eighth in a Lazy, and hands everything to the static
 * provideCourierRoot. That method throws if the module returns null.
 */
package com.solrotix.fantasy.application.injection;

import android.app.Application;

import com.evtetec.ConnectivityService;
import com.evtetec.DarkModeService;
import com.evtetec.PowerService;
import com.evtetec.common.DeviceInfo;
import com.evtetec.courier.Courier;
import com.evtetec.telx.Telx;
import com.solrotix.billing.UserEntitlementManager;
import com.solrotix.entitlements.SessionEntitlements;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TelemetryModule_ProvideCourierRootFactory implements Factory<Courier> {
  private final TelemetryModule module;

  private final Provider<Telx> telxProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DeviceInfo> deviceInfoProvider;

  private final Provider<ConnectivityService> connectivityServiceProvider;

  private final Provider<PowerService> powerServiceProvider;

  private final Provider<UserEntitlementManager> baseUserEntitlementManagerProvider;

  private final Provider<DarkModeService> darkModeServiceProvider;

  /**
   * Unlike the other providers, this one is not resolved in get(). It is only wrapped, so a
   * SessionEntitlements is produced only when the Lazy is first asked for it.
   */
  private final Provider<SessionEntitlements> entitlementsRepositoryLazyProvider;

  private TelemetryModule_ProvideCourierRootFactory(TelemetryModule module,
      Provider<Telx> telxProvider, Provider<Application> applicationProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<PowerService> powerServiceProvider,
      Provider<UserEntitlementManager> baseUserEntitlementManagerProvider,
      Provider<DarkModeService> darkModeServiceProvider,
      Provider<SessionEntitlements> entitlementsRepositoryLazyProvider) {
    this.module = module;
    this.telxProvider = telxProvider;
    this.applicationProvider = applicationProvider;
    this.deviceInfoProvider = deviceInfoProvider;
    this.connectivityServiceProvider = connectivityServiceProvider;
    this.powerServiceProvider = powerServiceProvider;
    this.baseUserEntitlementManagerProvider = baseUserEntitlementManagerProvider;
    this.darkModeServiceProvider = darkModeServiceProvider;
    this.entitlementsRepositoryLazyProvider = entitlementsRepositoryLazyProvider;
  }

  @Override
  public Courier get() {
    // The seven plain providers are resolved left to right before the module runs.
    // DoubleCheck.lazy wraps the last provider so that its get() runs at most once, on the first
    // Lazy.get(), after which the value is reused. A new Lazy wrapper is created on every call
    // here, so each Courier built by this factory receives its own wrapper.
    return provideCourierRoot(module, telxProvider.get(), applicationProvider.get(), deviceInfoProvider.get(), connectivityServiceProvider.get(), powerServiceProvider.get(), baseUserEntitlementManagerProvider.get(), darkModeServiceProvider.get(), DoubleCheck.lazy(entitlementsRepositoryLazyProvider));
  }

  public static TelemetryModule_ProvideCourierRootFactory create(TelemetryModule module,
      Provider<Telx> telxProvider, Provider<Application> applicationProvider,
      Provider<DeviceInfo> deviceInfoProvider,
      Provider<ConnectivityService> connectivityServiceProvider,
      Provider<PowerService> powerServiceProvider,
      Provider<UserEntitlementManager> baseUserEntitlementManagerProvider,
      Provider<DarkModeService> darkModeServiceProvider,
      Provider<SessionEntitlements> entitlementsRepositoryLazyProvider) {
    return new TelemetryModule_ProvideCourierRootFactory(module, telxProvider, applicationProvider, deviceInfoProvider, connectivityServiceProvider, powerServiceProvider, baseUserEntitlementManagerProvider, darkModeServiceProvider, entitlementsRepositoryLazyProvider);
  }

  /**
   * Receives SessionEntitlements as a Lazy, so whether and when it is resolved is left to the
   * module's provideCourierRoot.
   */
  public static Courier provideCourierRoot(TelemetryModule instance, Telx telx,
      Application application, DeviceInfo deviceInfo, ConnectivityService connectivityService,
      PowerService powerService, UserEntitlementManager baseUserEntitlementManager,
      DarkModeService darkModeService, Lazy<SessionEntitlements> entitlementsRepositoryLazy) {
    // Passes the arguments in the same order they are declared, with the Lazy last.
    Courier courier = instance.provideCourierRoot(telx, application, deviceInfo, connectivityService, powerService, baseUserEntitlementManager, darkModeService, entitlementsRepositoryLazy);
    // Throws NullPointerException if provideCourierRoot returned null.
    Preconditions.checkNotNullFromProvides(courier);
    return courier;
  }
}
