/*
 * Reads the raw ArrayList of MediaSource parcelables stored in an Intent's extras under the videos
 * auth key.
 */
package com.evtetec.mediaplayer.gateway;

import android.content.Intent;

import com.evtetec.player.data.MediaSource;

import java.util.ArrayList;

public final class VideosAuthIntentReader {
    public static ArrayList getVideosAuth(Intent intent) {
        return intent.getParcelableArrayListExtra("argument_videos_auth", MediaSource.class);
    }
}
