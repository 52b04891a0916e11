/*
 * Dagger factory that turns a ConfigurationClient into a Single<VideoApi> through
 * VideoServiceModule. get() fetches a client from the stored provider on each call and delegates
 * to the static method. That method asks the module for the repository and checks it before
 * returning it, with no caching.
 */
package com.evtetec.mediaplayer.inject;

import com.melrolio.fantasyservice.configuration.ConfigurationClient;
import com.melrolio.fantasyservice.video.VideoApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.reactivex.Single;

public final class VideoServiceModule_ProvideVideoRepositoryFactory implements Factory<Single<VideoApi>> {
    private final VideoServiceModule module;
    /**
     * Not resolved until get() runs, so building the factory does not create a client.
     */
    private final Provider<ConfigurationClient> retrofitServiceProvider;

    private VideoServiceModule_ProvideVideoRepositoryFactory(VideoServiceModule videoServiceModule, Provider<ConfigurationClient> provider) {
        this.module = videoServiceModule;
        this.retrofitServiceProvider = provider;
    }

    @Override
    public Single<VideoApi> get() {
        // A new module call happens on every invocation; any reuse must come from the provider or
        // the module.
        return provideVideoRepository(this.module, this.retrofitServiceProvider.get());
    }

    public static VideoServiceModule_ProvideVideoRepositoryFactory create(VideoServiceModule module, Provider<ConfigurationClient> retrofitServiceProvider) {
        return new VideoServiceModule_ProvideVideoRepositoryFactory(module, retrofitServiceProvider);
    }

    public static Single<VideoApi> provideVideoRepository(VideoServiceModule module, ConfigurationClient retrofitService) {
        Single<VideoApi> repository = module.provideVideoRepository(retrofitService);
        // The module result goes through Preconditions.checkNotNullFromProvides before it is handed
        // to dependents.
        Preconditions.checkNotNullFromProvides(repository);
        return repository;
    }
}
