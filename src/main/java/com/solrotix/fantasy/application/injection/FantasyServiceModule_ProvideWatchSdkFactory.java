package com.solrotix.fantasy.application.injection;

import com.evtetec.courier.Courier;
import com.solrotix.onboarding.OneIdService;
import com.solrotix.watchsdk.WatchSdkService;

import javax.inject.Provider;

import unnamed.Factory;
import unnamed.MediaPreferenceRepository;
import unnamed.Preconditions;
import unnamed.WatchSessionRepository;

/**
 * Supplies the WatchSdkService built from a OneIdService, watch session and media preference
 * repositories, and a Courier.
 */
public final class FantasyServiceModule_ProvideWatchSdkFactory implements Factory<WatchSdkService> {
  public final FantasyServiceModule module;

  public final Provider<OneIdService> oneIdServiceProvider;

  public final Provider<WatchSessionRepository> watchSessionRepositoryProvider;

  public final Provider<MediaPreferenceRepository> mediaPreferenceRepositoryProvider;

  public final Provider<Courier> courierProvider;

  public FantasyServiceModule_ProvideWatchSdkFactory(FantasyServiceModule module,
      Provider<OneIdService> oneIdServiceProvider,
      Provider<WatchSessionRepository> watchSessionRepositoryProvider,
      Provider<MediaPreferenceRepository> mediaPreferenceRepositoryProvider,
      Provider<Courier> courierProvider) {
    this.module = module;
    this.oneIdServiceProvider = oneIdServiceProvider;
    this.watchSessionRepositoryProvider = watchSessionRepositoryProvider;
    this.mediaPreferenceRepositoryProvider = mediaPreferenceRepositoryProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public WatchSdkService get() {
    // The OneIdService is requested first, and that can build its five dependencies too; any
    // provider that throws aborts the build before provideWatchSdk runs.
    WatchSdkService provided = module.provideWatchSdk(oneIdServiceProvider.get(), watchSessionRepositoryProvider.get(), mediaPreferenceRepositoryProvider.get(), courierProvider.get());
    // A null service from the module fails here with NullPointerException.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
