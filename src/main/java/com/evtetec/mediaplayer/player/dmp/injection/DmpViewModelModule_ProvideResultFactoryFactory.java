/*
 * Builds a DmpResultFactory from four dependencies by delegating to
 * DmpViewModelModule.provideResultFactory. get() resolves the advertising id service, the ad
 * parameters provider, the ad unit String and the watch history repository from their Providers,
 * passes them in that order to the module and null-checks what it returns. create stores the
 * module and Providers, and the static provideResultFactory takes resolved values directly.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import com.evtetec.advertising.id.AdvertisingIdService;
import com.evtetec.mediaplayer.player.dmp.ad.DmpAdParametersProvider;
import com.evtetec.mediaplayer.player.dmp.viewmodel.DmpResultFactory;
import com.evtetec.mediaplayer.player.watchHistory.WatchHistoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpViewModelModule_ProvideResultFactoryFactory implements Factory<DmpResultFactory> {
  private final DmpViewModelModule module;

  private final Provider<AdvertisingIdService> advertisingIdServiceProvider;

  private final Provider<DmpAdParametersProvider> dmpAdParametersProvider;

  /**
   * Any Provider<String> fits here; DmpViewModelModule_ProvideAdUnitFactory is one Factory<String>
   * over the same module, producing such a value from the arguments Bundle.
   */
  private final Provider<String> adUnitProvider;

  private final Provider<WatchHistoryRepository> watchHistoryRepositoryProvider;

  private DmpViewModelModule_ProvideResultFactoryFactory(DmpViewModelModule module,
      Provider<AdvertisingIdService> advertisingIdServiceProvider,
      Provider<DmpAdParametersProvider> dmpAdParametersProvider,
      Provider<String> adUnitProvider,
      Provider<WatchHistoryRepository> watchHistoryRepositoryProvider) {
    this.module = module;
    this.advertisingIdServiceProvider = advertisingIdServiceProvider;
    this.dmpAdParametersProvider = dmpAdParametersProvider;
    this.adUnitProvider = adUnitProvider;
    this.watchHistoryRepositoryProvider = watchHistoryRepositoryProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the four Providers are called in parameter
   * order; if one throws, the later ones are not called and the module is never reached.
   */
  @Override
  public DmpResultFactory get() {
    return provideResultFactory(module, advertisingIdServiceProvider.get(), dmpAdParametersProvider.get(), adUnitProvider.get(), watchHistoryRepositoryProvider.get());
  }

  public static DmpViewModelModule_ProvideResultFactoryFactory create(DmpViewModelModule module,
      Provider<AdvertisingIdService> advertisingIdServiceProvider,
      Provider<DmpAdParametersProvider> dmpAdParametersProvider,
      Provider<String> adUnitProvider,
      Provider<WatchHistoryRepository> watchHistoryRepositoryProvider) {
    return new DmpViewModelModule_ProvideResultFactoryFactory(module, advertisingIdServiceProvider, dmpAdParametersProvider, adUnitProvider, watchHistoryRepositoryProvider);
  }

  public static DmpResultFactory provideResultFactory(DmpViewModelModule instance,
      AdvertisingIdService advertisingIdService, DmpAdParametersProvider dmpAdParametersProvider,
      String adUnit, WatchHistoryRepository watchHistoryRepository) {
    DmpResultFactory factory = instance.provideResultFactory(advertisingIdService, dmpAdParametersProvider, adUnit, watchHistoryRepository);
    Preconditions.checkNotNullFromProvides(factory);
    return factory;
  }
}
