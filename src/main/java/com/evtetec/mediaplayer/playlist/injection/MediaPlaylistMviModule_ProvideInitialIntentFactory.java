/*
 * Supplies the starting MediaPlaylistIntent. get() fetches the list of MediaSource items from its
 * provider and passes it, with the module, to the static provideInitialIntent, which builds the
 * intent and rejects null before returning it.
 */
package com.evtetec.mediaplayer.playlist.injection;

import com.evtetec.mediaplayer.playlist.view.MediaPlaylistIntent;
import com.evtetec.player.data.MediaSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.ArrayList;

public final class MediaPlaylistMviModule_ProvideInitialIntentFactory implements Factory<MediaPlaylistIntent> {
    private final MediaPlaylistMviModule module;

    /**
     * Provides the ArrayList<MediaSource> that the module turns into the initial intent; it is
     * read again on each get().
     */
    private final Provider<ArrayList<MediaSource>> playlistSourceProvider;

    private MediaPlaylistMviModule_ProvideInitialIntentFactory(MediaPlaylistMviModule mediaPlaylistMviModule, Provider<ArrayList<MediaSource>> provider) {
        this.module = mediaPlaylistMviModule;
        this.playlistSourceProvider = provider;
    }

    @Override
    public MediaPlaylistIntent get() {
        return provideInitialIntent(this.module, this.playlistSourceProvider.get());
    }

    public static MediaPlaylistMviModule_ProvideInitialIntentFactory create(MediaPlaylistMviModule mediaPlaylistMviModule, Provider<ArrayList<MediaSource>> provider) {
        return new MediaPlaylistMviModule_ProvideInitialIntentFactory(mediaPlaylistMviModule, provider);
    }

    /**
     * A null intent from the module stops here with a NullPointerException instead of reaching
     * consumers.
     */
    public static MediaPlaylistIntent provideInitialIntent(MediaPlaylistMviModule mediaPlaylistMviModule, ArrayList<MediaSource> arrayList) {
        MediaPlaylistIntent intent = mediaPlaylistMviModule.provideInitialIntent(arrayList);
        // The result goes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(intent);
        return intent;
    }
}
