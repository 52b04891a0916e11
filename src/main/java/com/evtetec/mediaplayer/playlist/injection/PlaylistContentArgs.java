/*
 * Reads the MediaSource list stored under ARGUMENT_PLAYLIST_CONTENT from a Bundle, returning null
 * when that key is absent.
 */
package com.evtetec.mediaplayer.playlist.injection;

import android.os.Bundle;

import com.evtetec.player.data.MediaSource;

import java.util.ArrayList;

public final class PlaylistContentArgs {
    public static ArrayList getPlaylistContent(Bundle bundle) {
        return bundle.getParcelableArrayList("ARGUMENT_PLAYLIST_CONTENT", MediaSource.class);
    }
}
