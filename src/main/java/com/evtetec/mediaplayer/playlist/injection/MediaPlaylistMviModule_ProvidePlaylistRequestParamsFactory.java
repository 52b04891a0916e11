/*
 * Supplies PlaylistRequestParams that the module reads from a Bundle. get() takes the Bundle from
 * its provider and passes it, with the module, to the static providePlaylistRequestParams, which
 * returns the module's value as is.
 */
package com.evtetec.mediaplayer.playlist.injection;

import android.os.Bundle;

import com.evtetec.mediaplayer.data.PlaylistRequestParams;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MediaPlaylistMviModule_ProvidePlaylistRequestParamsFactory implements Factory<PlaylistRequestParams> {
    private final MediaPlaylistMviModule module;

    /**
     * Provider of the Bundle handed to the module; its get() runs once for each get() here.
     */
    private final Provider<Bundle> argumentsProvider;

    private MediaPlaylistMviModule_ProvidePlaylistRequestParamsFactory(MediaPlaylistMviModule mediaPlaylistMviModule, Provider<Bundle> provider) {
        this.module = mediaPlaylistMviModule;
        this.argumentsProvider = provider;
    }

    @Override
    public PlaylistRequestParams get() {
        // The Bundle is read on every call, so this factory caches no params object.
        return providePlaylistRequestParams(this.module, this.argumentsProvider.get());
    }

    public static MediaPlaylistMviModule_ProvidePlaylistRequestParamsFactory create(MediaPlaylistMviModule mediaPlaylistMviModule, Provider<Bundle> provider) {
        return new MediaPlaylistMviModule_ProvidePlaylistRequestParamsFactory(mediaPlaylistMviModule, provider);
    }

    /**
     * Unlike its sibling factories, this one does not pass the result through
     * Preconditions.checkNotNullFromProvides; the module's value is returned directly.
     */
    public static PlaylistRequestParams providePlaylistRequestParams(MediaPlaylistMviModule mediaPlaylistMviModule, Bundle bundle) {
        return mediaPlaylistMviModule.providePlaylistRequestParams(bundle);
    }
}
