/*
 * Dagger factory that builds a VideoRepository from a Single<VideoApi> through
 * VideoServiceModule.provideVideoService. get() resolves the Single from its provider and
 * delegates to the static method, which checks the module's result before returning it. Nothing is
 * cached between calls.
 */
package com.evtetec.mediaplayer.inject;

import com.melrolio.fantasyservice.video.VideoApi;
import com.melrolio.fantasyservice.video.VideoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Single;

public final class VideoServiceModule_ProvideVideoServiceFactory implements Factory<VideoRepository> {
    private final VideoServiceModule module;
    /**
     * Despite its name, this supplies a Single<VideoApi>, the type the video repository factory
     * builds, not a VideoRepository.
     */
    private final Provider<Single<VideoApi>> videoRepositoryProvider;

    private VideoServiceModule_ProvideVideoServiceFactory(VideoServiceModule videoServiceModule, Provider<Single<VideoApi>> provider) {
        this.module = videoServiceModule;
        this.videoRepositoryProvider = provider;
    }

    @Override
    public VideoRepository get() {
        // The Single is passed on without being subscribed here.
        return provideVideoService(this.module, this.videoRepositoryProvider.get());
    }

    public static VideoServiceModule_ProvideVideoServiceFactory create(VideoServiceModule module, Provider<Single<VideoApi>> videoRepositoryProvider) {
        return new VideoServiceModule_ProvideVideoServiceFactory(module, videoRepositoryProvider);
    }

    public static VideoRepository provideVideoService(VideoServiceModule module, Single<VideoApi> videoAPI) {
        VideoRepository service = module.provideVideoService(videoAPI);
        // The result is passed through Preconditions.checkNotNullFromProvides, as the sibling
        // factories do.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }
}
