/*
 * Reads the PlaylistRequestParams stored under ARGUMENT_PLAYLIST_REQUEST_PARAMS from a Bundle,
 * returning null when that key is absent.
 */
package com.evtetec.mediaplayer.playlist.injection;

import android.os.Bundle;

import com.evtetec.mediaplayer.data.PlaylistRequestParams;

public final class PlaylistRequestParamsArgs {
    public static Object getPlaylistRequestParams(Bundle bundle) {
        return bundle.getParcelable("ARGUMENT_PLAYLIST_REQUEST_PARAMS", PlaylistRequestParams.class);
    }
}
