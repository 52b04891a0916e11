/*
 * Gives access to the airing to play, which may be null, and a way to show a stream picker.
 */
package com.solrotix.fantasy.media.dss.espn.watch;

import androidx.annotation.Nullable;

import com.solrotix.watchespn.sdk.Airing;

public interface StreamDataProvider {
    @Nullable
    Airing getAiring();
    void showStreamPicker();
}
