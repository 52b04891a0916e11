/*
 * Reads the PlayableMediaContent parcelable stored under the playable media content key of a
 * Bundle and returns it as Object.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import android.os.Bundle;

import com.evtetec.player.data.PlayableMediaContent;

public final class PlayableMediaContentArgument {
    public static Object getPlayableMediaContent(Bundle extras) {
        return extras.getParcelable("argument_playable_media_content", PlayableMediaContent.class);
    }
}
