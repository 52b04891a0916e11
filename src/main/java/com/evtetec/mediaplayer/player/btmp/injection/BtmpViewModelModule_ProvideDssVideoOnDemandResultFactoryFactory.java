/*
 * Assembles the BtmpResultFactory from five dependencies: the player configuration, client-side ad
 * service, media player context builder, watch SDK service and watch history repository. get()
 * resolves each provider in declaration order and passes the values to
 * BtmpViewModelModule.provideDssVideoOnDemandResultFactory. The static helper throws if the module
 * returns null. Each get() resolves all five providers again, so the cost and identity of the
 * inputs follow how those providers are scoped, not anything held in this class.
 */
package com.evtetec.mediaplayer.player.btmp.injection;

import com.evtetec.gam.ClientSideAdService;
import com.evtetec.mediaplayer.data.PlayerConfiguration;
import com.evtetec.mediaplayer.player.btmp.viewmodel.BtmpResultFactory;
import com.evtetec.mediaplayer.player.watchHistory.WatchHistoryRepository;
import com.evtetec.mediaplayer.telx.MediaPlayerContextBuilder;
import com.solrotix.watch.sdk.WatchSdkService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BtmpViewModelModule_ProvideDssVideoOnDemandResultFactoryFactory implements Factory<BtmpResultFactory> {
  private final BtmpViewModelModule module;

  /**
   * Each of the five providers maps one-to-one onto a parameter of the module method, in the same
   * order. All five have distinct types, so a mismatch in argument order between create, the
   * constructor and get() fails to compile instead of silently swapping inputs.
   */
  private final Provider<PlayerConfiguration> playerConfigurationProvider;

  private final Provider<ClientSideAdService> clientSideAdServiceProvider;

  private final Provider<MediaPlayerContextBuilder> mediaPlayerContextBuilderProvider;

  private final Provider<WatchSdkService> watchSdkServiceProvider;

  private final Provider<WatchHistoryRepository> watchHistoryRepositoryProvider;

  public BtmpViewModelModule_ProvideDssVideoOnDemandResultFactoryFactory(BtmpViewModelModule module,
      Provider<PlayerConfiguration> playerConfigurationProvider,
      Provider<ClientSideAdService> clientSideAdServiceProvider,
      Provider<MediaPlayerContextBuilder> mediaPlayerContextBuilderProvider,
      Provider<WatchSdkService> watchSdkServiceProvider,
      Provider<WatchHistoryRepository> watchHistoryRepositoryProvider) {
    this.module = module;
    this.playerConfigurationProvider = playerConfigurationProvider;
    this.clientSideAdServiceProvider = clientSideAdServiceProvider;
    this.mediaPlayerContextBuilderProvider = mediaPlayerContextBuilderProvider;
    this.watchSdkServiceProvider = watchSdkServiceProvider;
    this.watchHistoryRepositoryProvider = watchHistoryRepositoryProvider;
  }

  /**
   * Static entry point with the same parameters as the constructor, so callers can build the
   * factory without calling new.
   */
  public static BtmpViewModelModule_ProvideDssVideoOnDemandResultFactoryFactory create(
      BtmpViewModelModule module, Provider<PlayerConfiguration> playerConfigurationProvider,
      Provider<ClientSideAdService> clientSideAdServiceProvider,
      Provider<MediaPlayerContextBuilder> mediaPlayerContextBuilderProvider,
      Provider<WatchSdkService> watchSdkServiceProvider,
      Provider<WatchHistoryRepository> watchHistoryRepositoryProvider) {
    return new BtmpViewModelModule_ProvideDssVideoOnDemandResultFactoryFactory(module, playerConfigurationProvider, clientSideAdServiceProvider, mediaPlayerContextBuilderProvider, watchSdkServiceProvider, watchHistoryRepositoryProvider);
  }

  /**
   * Can be called directly with values that are already resolved, skipping the providers entirely;
   * the null check still applies to the result.
   */
  public static BtmpResultFactory provideDssVideoOnDemandResultFactory(
      BtmpViewModelModule instance, PlayerConfiguration playerConfiguration,
      ClientSideAdService clientSideAdService,
      MediaPlayerContextBuilder mediaPlayerContextBuilder, WatchSdkService watchSdkService,
      WatchHistoryRepository watchHistoryRepository) {
    BtmpResultFactory resultFactory = instance.provideDssVideoOnDemandResultFactory(playerConfiguration, clientSideAdService, mediaPlayerContextBuilder, watchSdkService, watchHistoryRepository);
    Preconditions.checkNotNullFromProvides(resultFactory);
    return resultFactory;
  }

  @Override
  public BtmpResultFactory get() {
    // Arguments are evaluated left to right, so if any provider throws, the later providers are
    // not consulted and the module method is not called.
    return provideDssVideoOnDemandResultFactory(module, playerConfigurationProvider.get(), clientSideAdServiceProvider.get(), mediaPlayerContextBuilderProvider.get(), watchSdkServiceProvider.get(), watchHistoryRepositoryProvider.get());
  }
}
