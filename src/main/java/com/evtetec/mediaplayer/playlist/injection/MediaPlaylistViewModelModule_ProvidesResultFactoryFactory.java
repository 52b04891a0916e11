/*
 * Supplies a MediaPlaylistResultFactory to Dagger by resolving eight dependency providers and
 * passing them to MediaPlaylistViewModelModule.providesResultFactory. create stores the module and
 * the providers. Every get() pulls a value from each provider and calls the static
 * providesResultFactory, which calls the module and rejects a null result. The static method also
 * works on its own when the eight dependencies are already resolved.
 */
package com.evtetec.mediaplayer.playlist.injection;

import com.evtetec.mediaplayer.data.PlaylistRequestParams;
import com.evtetec.mediaplayer.player.watchHistory.WatchHistoryRepository;
import com.evtetec.mediaplayer.playlist.toggle.MediaFeatures;
import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistResultFactory;
import com.evtetec.mydisney.OneIdService;
import com.melrolio.fantasyservice.video.VideoRepository;
import com.melrolio.fantasyservice.videoPlaylist.VideoPlaylistSource;
import com.solrotix.api.watch.graph.WatchGraphAPI;
import com.solrotix.entitlements.SessionEntitlements;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Holds no cached result, so each get() asks the module again, and any sharing of the built
 * factory depends on how the module and the graph scope it.
 */
public final class MediaPlaylistViewModelModule_ProvidesResultFactoryFactory implements Factory<MediaPlaylistResultFactory> {
    private final MediaPlaylistViewModelModule module;
    /**
     * Field names do not always match their types: this one supplies a VideoRepository and
     * entitlementsRepositoryProvider supplies SessionEntitlements, so go by the declared types
     * when rewiring.
     */
    private final Provider<VideoRepository> videoServiceProvider;
    private final Provider<WatchGraphAPI> watchGraphAPIProvider;
    private final Provider<OneIdService> oneIdServiceProvider;
    private final Provider<VideoPlaylistSource> videoPlaylistServiceProvider;
    private final Provider<WatchHistoryRepository> watchHistoryRepositoryProvider;
    private final Provider<MediaFeatures> mediaFeaturesProvider;
    private final Provider<SessionEntitlements> entitlementsRepositoryProvider;
    private final Provider<PlaylistRequestParams> playlistRequestParamsProvider;

    /**
     * Stores the providers without calling them; provider through provider8 are taken in the order
     * the fields are declared, from the video repository to the playlist request parameters.
     */
    private MediaPlaylistViewModelModule_ProvidesResultFactoryFactory(MediaPlaylistViewModelModule module,
                                                                     Provider<VideoRepository> provider, Provider<WatchGraphAPI> provider2,
                                                                     Provider<OneIdService> provider3, Provider<VideoPlaylistSource> provider4,
                                                                     Provider<WatchHistoryRepository> provider5,
                                                                     Provider<MediaFeatures> provider6, Provider<SessionEntitlements> provider7,
                                                                     Provider<PlaylistRequestParams> provider8) {
        super();
        this.module = module;
        this.videoServiceProvider = provider;
        this.watchGraphAPIProvider = provider2;
        this.oneIdServiceProvider = provider3;
        this.videoPlaylistServiceProvider = provider4;
        this.watchHistoryRepositoryProvider = provider5;
        this.mediaFeaturesProvider = provider6;
        this.entitlementsRepositoryProvider = provider7;
        this.playlistRequestParamsProvider = provider8;
    }

    @Override
    public MediaPlaylistResultFactory get() {
        // Arguments are evaluated left to right, so the VideoRepository provider is queried first
        // and PlaylistRequestParams last. All eight types differ, so an argument placed in the
        // wrong position is caught at compile time.
        return MediaPlaylistViewModelModule_ProvidesResultFactoryFactory.providesResultFactory(this.module, this.videoServiceProvider.get(), this.watchGraphAPIProvider.get(), this.oneIdServiceProvider.get(), this.videoPlaylistServiceProvider.get(), this.watchHistoryRepositoryProvider.get(), this.mediaFeaturesProvider.get(), this.entitlementsRepositoryProvider.get(), this.playlistRequestParamsProvider.get());
    }

    /**
     * Public entry point for the graph; the constructor is private, so this is the only way shown
     * to build the factory.
     */
    public static MediaPlaylistViewModelModule_ProvidesResultFactoryFactory create(MediaPlaylistViewModelModule module,
                                                                                  Provider<VideoRepository> videoServiceProvider, Provider<WatchGraphAPI> watchGraphAPIProvider,
                                                                                  Provider<OneIdService> oneIdServiceProvider,
                                                                                  Provider<VideoPlaylistSource> videoPlaylistServiceProvider,
                                                                                  Provider<WatchHistoryRepository> watchHistoryRepositoryProvider,
                                                                                  Provider<MediaFeatures> mediaFeaturesProvider,
                                                                                  Provider<SessionEntitlements> entitlementsRepositoryProvider,
                                                                                  Provider<PlaylistRequestParams> playlistRequestParamsProvider) {
        return new MediaPlaylistViewModelModule_ProvidesResultFactoryFactory(module, videoServiceProvider, watchGraphAPIProvider, oneIdServiceProvider,
                videoPlaylistServiceProvider, watchHistoryRepositoryProvider, mediaFeaturesProvider, entitlementsRepositoryProvider, playlistRequestParamsProvider);
    }

    /**
     * The parameter named graphAPI carries the WatchGraphAPI instance, and the parameter order
     * here, in get() and in the module method must all agree.
     */
    public static MediaPlaylistResultFactory providesResultFactory(MediaPlaylistViewModelModule module, VideoRepository videoService,
                                                                   WatchGraphAPI graphAPI, OneIdService oneIdService,
                                                                   VideoPlaylistSource videoPlaylistService,
                                                                   WatchHistoryRepository watchHistoryRepository,
                                                                   MediaFeatures mediaFeatures, SessionEntitlements entitlementsRepository,
                                                                   PlaylistRequestParams playlistRequestParams) {
        // The module owns the real construction and receives the eight values unchanged and in
        // order. A null return makes the check below throw NullPointerException, so the failure
        // shows up at the providing site rather than where the factory is first used.
        MediaPlaylistResultFactory resultFactory = module.providesResultFactory(videoService, graphAPI, oneIdService, videoPlaylistService,
                watchHistoryRepository, mediaFeatures, entitlementsRepository, playlistRequestParams);
        // The module's return value goes through Preconditions.checkNotNullFromProvides before it
        // is returned, the same as in the sibling factories.
        Preconditions.checkNotNullFromProvides(resultFactory);
        return resultFactory;
    }
}
