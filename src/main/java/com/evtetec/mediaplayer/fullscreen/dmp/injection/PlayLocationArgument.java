/*
 * Reads the PlayLocation parcelable stored under the fullscreen play location key of a Bundle and
 * returns it as Object.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import android.os.Bundle;

import com.evtetec.player.data.PlayLocation;

public final class PlayLocationArgument {
    public static Object getPlayLocation(Bundle extras) {
        return extras.getParcelable("argument_fullscreen_play_location", PlayLocation.class);
    }
}
