/*
 * Kotlin function holding a factory, request parameters and a session. When given a Set, it asks
 * the factory for a video playlist Single built from all four.
 */
package com.evtetec.mediaplayer.playlist.viewmodel;

import com.evtetec.mediaplayer.data.PlaylistRequestParams;
import com.evtetec.mydisney.OneIdSession;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class PlaylistSetLoader implements Function1 {
    public final MediaPlaylistResultFactory factory;
    public final PlaylistRequestParams requestParams;
    /**
     * Fixed at construction, so each instance only serves the session it was built with.
     */
    public final OneIdSession session;

    public PlaylistSetLoader(PlaylistRequestParams playlistRequestParams, MediaPlaylistResultFactory mediaPlaylistResultFactory, OneIdSession oneIdSession) {
        this.factory = mediaPlaylistResultFactory;
        this.requestParams = playlistRequestParams;
        this.session = oneIdSession;
    }

    @Override
    public final Object invoke(Object obj) {
        // Argument order differs from the constructor's: factory, params, session, then the
        // incoming Set.
        return this.factory.fetchVideoPlaylistSingle(this.factory, this.requestParams, this.session, (Set) obj);
    }
}
