/*
 * Supplies a MediaPlaylistItemAdapter to Dagger by delegating to
 * MediaPlaylistViewModule.provideMediaPlaylistAdapter; the module is the only state this factory
 * holds.
 */
package com.evtetec.mediaplayer.playlist.injection;

import com.evtetec.mediaplayer.playlist.view.pinwheel.MediaPlaylistItemAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaPlaylistViewModule_ProvideMediaPlaylistAdapterFactory implements Factory<MediaPlaylistItemAdapter> {
    private final MediaPlaylistViewModule module;

    private MediaPlaylistViewModule_ProvideMediaPlaylistAdapterFactory(MediaPlaylistViewModule module) {
        super();
        this.module = module;
    }

    @Override
    public MediaPlaylistItemAdapter get() {
        // No instance is cached, so every get() asks the module again, and whether the view and
        // other consumers share one adapter depends on the module or the graph's scoping.
        return MediaPlaylistViewModule_ProvideMediaPlaylistAdapterFactory.provideMediaPlaylistAdapter(this.module);
    }

    public static MediaPlaylistViewModule_ProvideMediaPlaylistAdapterFactory create(MediaPlaylistViewModule module) {
        // This is the only way to build the factory, since the constructor is private.
        return new MediaPlaylistViewModule_ProvideMediaPlaylistAdapterFactory(module);
    }

    /**
     * The module builds the adapter, and the result goes through
     * Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static MediaPlaylistItemAdapter provideMediaPlaylistAdapter(MediaPlaylistViewModule module) {
        MediaPlaylistItemAdapter itemAdapter = module.provideMediaPlaylistAdapter();
        Preconditions.checkNotNullFromProvides(itemAdapter);
        return itemAdapter;
    }
}
