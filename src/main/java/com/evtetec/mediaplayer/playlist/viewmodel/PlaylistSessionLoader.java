/*
 * Kotlin function that takes a session and asks the stored factory to load watched video ids for
 * the stored request parameters.
 */
package com.evtetec.mediaplayer.playlist.viewmodel;

import com.evtetec.mediaplayer.data.PlaylistRequestParams;
import com.evtetec.mydisney.OneIdSession;

import kotlin.jvm.functions.Function1;

public final class PlaylistSessionLoader implements Function1 {
    public final MediaPlaylistResultFactory factory;
    public final PlaylistRequestParams requestParams;

    public PlaylistSessionLoader(PlaylistRequestParams playlistRequestParams, MediaPlaylistResultFactory mediaPlaylistResultFactory) {
        this.factory = mediaPlaylistResultFactory;
        this.requestParams = playlistRequestParams;
    }

    @Override
    public final Object invoke(Object obj) {
        // The factory is both the receiver and the second argument. The incoming value must be the
        // session type, or the cast throws before any loading starts.
        return this.factory.loadWatchedVideoIds(this.requestParams, this.factory, (OneIdSession) obj);
    }
}
