/*
 * Supplies a MediaPlaylistSideEffectFactory from the module alone. get() passes the stored module
 * to the static provideSideEffectFactory, which asks the module for the factory and checks it for
 * null before returning it.
 */
package com.evtetec.mediaplayer.playlist.injection;

import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPlaylistViewModelModule_ProvideSideEffectFactoryFactory implements Factory<MediaPlaylistSideEffectFactory> {
    private final MediaPlaylistViewModelModule module;

    /**
     * Takes only the module, because the side-effect factory needs no other input and there are no
     * providers to read.
     */
    private MediaPlaylistViewModelModule_ProvideSideEffectFactoryFactory(MediaPlaylistViewModelModule mediaPlaylistViewModelModule) {
        this.module = mediaPlaylistViewModelModule;
    }

    @Override
    public MediaPlaylistSideEffectFactory get() {
        // Each get() asks the module again, so any reuse of one instance is up to the module.
        return provideSideEffectFactory(this.module);
    }

    public static MediaPlaylistViewModelModule_ProvideSideEffectFactoryFactory create(MediaPlaylistViewModelModule mediaPlaylistViewModelModule) {
        return new MediaPlaylistViewModelModule_ProvideSideEffectFactoryFactory(mediaPlaylistViewModelModule);
    }

    public static MediaPlaylistSideEffectFactory provideSideEffectFactory(MediaPlaylistViewModelModule mediaPlaylistViewModelModule) {
        MediaPlaylistSideEffectFactory factory = mediaPlaylistViewModelModule.provideSideEffectFactory();
        // The result goes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}
