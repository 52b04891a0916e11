/*
 * Supplies the DisneyMediaPlayerResultFactory by gathering five dependencies from their providers
 * and passing them to the view model module's provideDssVideoOnDemandResultFactory. get resolves
 * each provider in turn and forwards the values to the static method of the same name, which calls
 * the module and rejects a null return. The factory caches nothing, so every get resolves all five
 * providers again and asks the module for a new result factory.
 */
package com.evtetec.mediaplayer.player.local.injection;

import com.evtetec.gam.ClientSideAdService;
import com.evtetec.mediaplayer.data.PlayerConfiguration;
import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerResultFactory;
import com.evtetec.mediaplayer.player.watchHistory.WatchHistoryRepository;
import com.evtetec.mediaplayer.telx.MediaPlayerContextBuilder;
import com.solrotix.watchsdk.y0;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisneyMediaPlayerViewModelModule_ProvideDssVideoOnDemandResultFactoryFactory
        implements Factory<DisneyMediaPlayerResultFactory> {

    /**
     * Stores the module and the five providers in the same order that create takes them. No
     * provider is called here, so none of the five dependencies is built when the factory is made.
     */
    public DisneyMediaPlayerViewModelModule_ProvideDssVideoOnDemandResultFactoryFactory(
        DisneyMediaPlayerViewModelModule module,
        Provider<PlayerConfiguration> playerConfigurationProvider,
        Provider<ClientSideAdService> clientSideAdServiceProvider,
        Provider<MediaPlayerContextBuilder> mediaPlayerContextBuilderProvider,
        Provider<y0> watchSdkServiceProvider,
        Provider<WatchHistoryRepository> watchHistoryRepositoryProvider) {

        this.module = module;
        this.playerConfigurationProvider = playerConfigurationProvider;
        this.clientSideAdServiceProvider = clientSideAdServiceProvider;
        this.mediaPlayerContextBuilderProvider = mediaPlayerContextBuilderProvider;
        this.watchSdkServiceProvider = watchSdkServiceProvider;
        this.watchHistoryRepositoryProvider = watchHistoryRepositoryProvider;
    }

    private final DisneyMediaPlayerViewModelModule module;

    private final Provider<PlayerConfiguration> playerConfigurationProvider;

    private final Provider<ClientSideAdService> clientSideAdServiceProvider;

    private final Provider<MediaPlayerContextBuilder> mediaPlayerContextBuilderProvider;

    /**
     * Provider of the y0 value that the module receives as its watchSdkService argument.
     */
    private final Provider<y0> watchSdkServiceProvider;

    private final Provider<WatchHistoryRepository> watchHistoryRepositoryProvider;

    @Override
    public DisneyMediaPlayerResultFactory get() {
        // Providers are called left to right in parameter order, configuration first and watch
        // history repository last. If one provider throws, the ones after it never run and the
        // module is not called.
        return provideDssVideoOnDemandResultFactory(this.module,
                                                    this.playerConfigurationProvider.get(),
                                                    this.clientSideAdServiceProvider.get(),
                                                    this.mediaPlayerContextBuilderProvider.get(),
                                                    this.watchSdkServiceProvider.get(),
                                                    this.watchHistoryRepositoryProvider.get());
    }

    /**
     * Builds a new factory from the same six arguments as the constructor, in the same order,
     * without resolving any provider.
     */
    public static DisneyMediaPlayerViewModelModule_ProvideDssVideoOnDemandResultFactoryFactory create(
            DisneyMediaPlayerViewModelModule module,
            Provider<PlayerConfiguration> playerConfigurationProvider,
            Provider<ClientSideAdService> clientSideAdServiceProvider,
            Provider<MediaPlayerContextBuilder> mediaPlayerContextBuilderProvider,
            Provider<y0> watchSdkServiceProvider,
            Provider<WatchHistoryRepository> watchHistoryRepositoryProvider) {

        return new DisneyMediaPlayerViewModelModule_ProvideDssVideoOnDemandResultFactoryFactory(
                module, playerConfigurationProvider, clientSideAdServiceProvider, mediaPlayerContextBuilderProvider, watchSdkServiceProvider, watchHistoryRepositoryProvider);
    }

    public static DisneyMediaPlayerResultFactory provideDssVideoOnDemandResultFactory(
            DisneyMediaPlayerViewModelModule instance,
            PlayerConfiguration playerConfiguration,
            ClientSideAdService clientSideAdService,
            MediaPlayerContextBuilder mediaPlayerContextBuilder,
            y0 watchSdkService,
            WatchHistoryRepository watchHistoryRepository) {

        // The module's provideDssVideoOnDemandResultFactory gets the five resolved values
        // unchanged. A null return raises NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideDssVideoOnDemandResultFactory(playerConfiguration, clientSideAdService, mediaPlayerContextBuilder, watchSdkService, watchHistoryRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
