/*
 * Reads the raw ArrayList of MediaSource parcelables stored in a Bundle under the playlist video
 * ids key.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import android.os.Bundle;

import com.evtetec.player.data.MediaSource;

import java.util.ArrayList;

public final class PlaylistVideoIdsArgument {
    public static ArrayList getPlaylistVideoIds(Bundle extras) {
        return extras.getParcelableArrayList("argument_playlist_video_ids", MediaSource.class);
    }
}
