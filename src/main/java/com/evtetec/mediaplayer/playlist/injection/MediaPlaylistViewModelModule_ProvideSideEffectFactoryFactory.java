package com.evtetec.mediaplayer.playlist.injection;

import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistSideEffectFactory;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * Dagger factory for the side-effect factory. It needs nothing except the module itself.
 */
public final class MediaPlaylistViewModelModule_ProvideSideEffectFactoryFactory implements Factory<MediaPlaylistSideEffectFactory> {
    private final MediaPlaylistViewModelModule module;

    private MediaPlaylistViewModelModule_ProvideSideEffectFactoryFactory(MediaPlaylistViewModelModule mediaPlaylistViewModelModule) {
        this.module = mediaPlaylistViewModelModule;
    }

    @Override
    public MediaPlaylistSideEffectFactory get() {
        return provideSideEffectFactory(this.module);
    }

    public static MediaPlaylistViewModelModule_ProvideSideEffectFactoryFactory create(MediaPlaylistViewModelModule mediaPlaylistViewModelModule) {
        return new MediaPlaylistViewModelModule_ProvideSideEffectFactoryFactory(mediaPlaylistViewModelModule);
    }

    public static MediaPlaylistSideEffectFactory provideSideEffectFactory(MediaPlaylistViewModelModule mediaPlaylistViewModelModule) {
        MediaPlaylistSideEffectFactory factory = mediaPlaylistViewModelModule.provideSideEffectFactory();
        // The result goes through cz0.e before it is returned.
        cz0.e(factory);
        return factory;
    }
}
