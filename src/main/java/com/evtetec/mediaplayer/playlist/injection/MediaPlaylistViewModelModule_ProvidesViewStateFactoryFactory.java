package com.evtetec.mediaplayer.playlist.injection;

import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistViewStateFactory;
import com.google.android.gms.internal.ads.cz0;

import dagger.internal.Factory;

/**
 * This factory needs only the module, since providesViewStateFactory takes no dependencies. No
 * providers are stored.
 */
public final class MediaPlaylistViewModelModule_ProvidesViewStateFactoryFactory implements Factory<MediaPlaylistViewStateFactory> {
    private final MediaPlaylistViewModelModule module;

    private MediaPlaylistViewModelModule_ProvidesViewStateFactoryFactory(MediaPlaylistViewModelModule module) {
        super();
        this.module = module;
    }

    @Override
    public MediaPlaylistViewStateFactory get() {
        return MediaPlaylistViewModelModule_ProvidesViewStateFactoryFactory.providesViewStateFactory(this.module);
    }

    public static MediaPlaylistViewModelModule_ProvidesViewStateFactoryFactory create(MediaPlaylistViewModelModule module) {
        return new MediaPlaylistViewModelModule_ProvidesViewStateFactoryFactory(module);
    }

    /**
     * Construction is left to the module, and the result goes through cz0.e before it is returned.
     */
    public static MediaPlaylistViewStateFactory providesViewStateFactory(MediaPlaylistViewModelModule module) {
        MediaPlaylistViewStateFactory viewStateFactory = module.providesViewStateFactory();
        cz0.e(viewStateFactory);
        return viewStateFactory;
    }
}
