/*
 * Supplies a MediaPlaylistViewStateFactory to Dagger by asking MediaPlaylistViewModelModule for
 * it; no other dependencies are needed, so the factory holds only the module.
 */
package com.evtetec.mediaplayer.playlist.injection;

import com.evtetec.mediaplayer.playlist.viewmodel.MediaPlaylistViewStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPlaylistViewModelModule_ProvidesViewStateFactoryFactory implements Factory<MediaPlaylistViewStateFactory> {
    private final MediaPlaylistViewModelModule module;

    private MediaPlaylistViewModelModule_ProvidesViewStateFactoryFactory(MediaPlaylistViewModelModule module) {
        super();
        this.module = module;
    }

    @Override
    public MediaPlaylistViewStateFactory get() {
        // Each call goes back to the module, and nothing is cached here, so reuse of one
        // view-state factory depends on the module or the graph's scoping.
        return MediaPlaylistViewModelModule_ProvidesViewStateFactoryFactory.providesViewStateFactory(this.module);
    }

    public static MediaPlaylistViewModelModule_ProvidesViewStateFactoryFactory create(MediaPlaylistViewModelModule module) {
        // The constructor is private, so the graph builds this factory only through create.
        return new MediaPlaylistViewModelModule_ProvidesViewStateFactoryFactory(module);
    }

    /**
     * Construction is left to the module, and the result goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static MediaPlaylistViewStateFactory providesViewStateFactory(MediaPlaylistViewModelModule module) {
        MediaPlaylistViewStateFactory viewStateFactory = module.providesViewStateFactory();
        Preconditions.checkNotNullFromProvides(viewStateFactory);
        return viewStateFactory;
    }
}
