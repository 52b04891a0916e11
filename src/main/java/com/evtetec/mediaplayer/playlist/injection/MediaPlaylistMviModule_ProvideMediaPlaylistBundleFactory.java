/*
 * Supplies the ArrayList<MediaSource> that the module extracts from a Bundle. get() takes the
 * Bundle from its provider and forwards it, with the module, to the static
 * provideMediaPlaylistBundle, which rejects a null list before returning it.
 */
package com.evtetec.mediaplayer.playlist.injection;

import android.os.Bundle;

import com.evtetec.player.data.MediaSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.ArrayList;

public final class MediaPlaylistMviModule_ProvideMediaPlaylistBundleFactory implements Factory<ArrayList<MediaSource>> {
    private final MediaPlaylistMviModule module;

    /**
     * The Bundle is fetched on every get(), so the list reflects whatever Bundle the provider
     * returns at that moment.
     */
    private final Provider<Bundle> argumentsProvider;

    private MediaPlaylistMviModule_ProvideMediaPlaylistBundleFactory(MediaPlaylistMviModule mediaPlaylistMviModule, Provider<Bundle> provider) {
        this.module = mediaPlaylistMviModule;
        this.argumentsProvider = provider;
    }

    @Override
    public ArrayList<MediaSource> get() {
        return provideMediaPlaylistBundle(this.module, this.argumentsProvider.get());
    }

    public static MediaPlaylistMviModule_ProvideMediaPlaylistBundleFactory create(MediaPlaylistMviModule mediaPlaylistMviModule, Provider<Bundle> provider) {
        return new MediaPlaylistMviModule_ProvideMediaPlaylistBundleFactory(mediaPlaylistMviModule, provider);
    }

    public static ArrayList<MediaSource> provideMediaPlaylistBundle(MediaPlaylistMviModule mediaPlaylistMviModule, Bundle bundle) {
        ArrayList<MediaSource> list = mediaPlaylistMviModule.provideMediaPlaylistBundle(bundle);
        // The list goes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(list);
        // An empty list passes the null check; only a null list makes it throw.
        return list;
    }
}
