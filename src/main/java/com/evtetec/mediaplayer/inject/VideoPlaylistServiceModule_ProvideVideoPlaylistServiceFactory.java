/*
 * Dagger factory that builds a VideoPlaylistSource from two inputs: a Single<VideoPlaylistApi>,
 * which is the type the playlist repository factory produces, and a VideoPlaylistConfiguration.
 * Each get() resolves both providers and passes the results to the module's
 * provideVideoPlaylistService, then returns the checked result. No instance is cached, so repeated
 * get() calls ask the module again each time.
 */
package com.evtetec.mediaplayer.inject;

import com.melrolio.fantasyservice.videoPlaylist.VideoPlaylistApi;
import com.melrolio.fantasyservice.videoPlaylist.VideoPlaylistConfiguration;
import com.melrolio.fantasyservice.videoPlaylist.VideoPlaylistSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Single;

public final class VideoPlaylistServiceModule_ProvideVideoPlaylistServiceFactory implements Factory<VideoPlaylistSource> {
    private final VideoPlaylistServiceModule module;
    /**
     * Supplies the Single itself, not a resolved API. This factory never subscribes to it and
     * hands it to the module as it is.
     */
    private final Provider<Single<VideoPlaylistApi>> videoPlaylistRepositoryProvider;
    private final Provider<VideoPlaylistConfiguration> videoPlaylistConfigurationProvider;

    private VideoPlaylistServiceModule_ProvideVideoPlaylistServiceFactory(VideoPlaylistServiceModule videoPlaylistServiceModule, Provider<Single<VideoPlaylistApi>> provider, Provider<VideoPlaylistConfiguration> provider2) {
        this.module = videoPlaylistServiceModule;
        this.videoPlaylistRepositoryProvider = provider;
        this.videoPlaylistConfigurationProvider = provider2;
    }

    @Override
    public VideoPlaylistSource get() {
        // Both providers are resolved on every call, repository first and configuration second,
        // matching the parameter order of the static method and of the module method it calls.
        return provideVideoPlaylistService(this.module, this.videoPlaylistRepositoryProvider.get(), this.videoPlaylistConfigurationProvider.get());
    }

    public static VideoPlaylistServiceModule_ProvideVideoPlaylistServiceFactory create(VideoPlaylistServiceModule module, Provider<Single<VideoPlaylistApi>> videoPlaylistRepositoryProvider, Provider<VideoPlaylistConfiguration> videoPlaylistConfigurationProvider) {
        return new VideoPlaylistServiceModule_ProvideVideoPlaylistServiceFactory(module, videoPlaylistRepositoryProvider, videoPlaylistConfigurationProvider);
    }

    /**
     * Static entry point for callers that already hold both values. A Single or configuration
     * passed in here goes straight to the module without a check; only the returned service is
     * checked.
     */
    public static VideoPlaylistSource provideVideoPlaylistService(VideoPlaylistServiceModule module, Single<VideoPlaylistApi> videoPlaylistAPI, VideoPlaylistConfiguration configuration) {
        VideoPlaylistSource service = module.provideVideoPlaylistService(videoPlaylistAPI, configuration);
        // The result is passed to Preconditions.checkNotNullFromProvides before it is returned, the
        // same as in the other provide methods.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
