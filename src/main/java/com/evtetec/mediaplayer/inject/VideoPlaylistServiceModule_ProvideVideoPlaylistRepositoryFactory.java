/*
 * Dagger factory that produces a Single<VideoPlaylistApi> by handing a ConfigurationClient to
 * VideoPlaylistServiceModule. create stores the module and a client provider, and each get() pulls
 * a client from that provider and passes it to the static provide method. The static method can
 * also be called directly by code that already holds a client. Nothing is cached here, so every
 * get() calls the module again.
 */
package com.evtetec.mediaplayer.inject;

import com.melrolio.fantasyservice.configuration.ConfigurationClient;
import com.melrolio.fantasyservice.videoPlaylist.VideoPlaylistApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Single;

public final class VideoPlaylistServiceModule_ProvideVideoPlaylistRepositoryFactory implements Factory<Single<VideoPlaylistApi>> {
    private final VideoPlaylistServiceModule module;
    /**
     * Read lazily, once per get() call, not when the factory is built, so the client comes from
     * whatever this provider yields at that moment.
     */
    private final Provider<ConfigurationClient> retrofitServiceProvider;

    /**
     * Private, so instances come only through create.
     */
    private VideoPlaylistServiceModule_ProvideVideoPlaylistRepositoryFactory(VideoPlaylistServiceModule videoPlaylistServiceModule, Provider<ConfigurationClient> provider) {
        this.module = videoPlaylistServiceModule;
        this.retrofitServiceProvider = provider;
    }

    @Override
    public Single<VideoPlaylistApi> get() {
        return provideVideoPlaylistRepository(this.module, this.retrofitServiceProvider.get());
    }

    public static VideoPlaylistServiceModule_ProvideVideoPlaylistRepositoryFactory create(VideoPlaylistServiceModule module, Provider<ConfigurationClient> retrofitServiceProvider) {
        return new VideoPlaylistServiceModule_ProvideVideoPlaylistRepositoryFactory(module, retrofitServiceProvider);
    }

    /**
     * Static so callers that already have a client can skip the provider and the factory instance
     * entirely.
     */
    public static Single<VideoPlaylistApi> provideVideoPlaylistRepository(VideoPlaylistServiceModule module, ConfigurationClient retrofitService) {
        Single<VideoPlaylistApi> repository = module.provideVideoPlaylistRepository(retrofitService);
        // Whatever the module returned goes through Preconditions.checkNotNullFromProvides before
        // it is handed out. Keep this call if you change the module method.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
