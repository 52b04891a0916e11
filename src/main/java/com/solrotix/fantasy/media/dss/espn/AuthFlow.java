/*
 * Playback flow contract: a nullable airing, play, release, and a free-preview check.
 */
package com.solrotix.fantasy.media.dss.espn;

import androidx.annotation.Nullable;

import com.solrotix.watchespn.sdk.Airing;

public interface AuthFlow {
    @Nullable
    Airing getAiring();

    void release();

    void play();

    public boolean isFreePreview();

}
