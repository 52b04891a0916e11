package com.solrotix.fantasy.media.dss.espn;

import android.app.Activity;

import com.solrotix.watchespn.sdk.Airing;

import java.util.HashMap;

/**
 * Functions the video auth and playback flow needs from its host.
 */

public interface VideoAuthPlaybackHelperListener {
    /**
     * Activity the auth and playback flow runs in.
     */
    Activity getActivity();
    void subscribeToPlayerEvents();
    HashMap<String, String> getAnalyticsMap();

    /**
     * Airing that is being authorised and played.
     */
    Airing getAiring();
}
