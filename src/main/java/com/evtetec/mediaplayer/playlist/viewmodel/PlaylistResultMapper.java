/*
 * Kotlin one-argument function whose id chooses between turning a List into a playlist observable
 * and mapping a Boolean through WebAppResultFactory.foregroundForStale.
 */
package com.evtetec.mediaplayer.playlist.viewmodel;

import com.evtetec.webapp.core.viewmodel.WebAppResultFactory;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class PlaylistResultMapper implements Function1 {
    // Selects which target this shared function delegates to.
    public final int id;

    public PlaylistResultMapper(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // id 0 expects a List and every other id expects a Boolean, so callers must pass the
        // argument type that fits the id they built with.
        switch (this.id) {
            case 0:
                return MediaPlaylistResultFactory.playlistToObservable((List) obj);
            default:
                return WebAppResultFactory.foregroundForStale((Boolean) obj);
        }
    }
}
