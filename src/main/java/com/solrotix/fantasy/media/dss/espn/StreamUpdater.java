/*
 * Callback that updates the stream for an airing, with a token-only flag.
 */
package com.solrotix.fantasy.media.dss.espn;

import androidx.annotation.NonNull;

import com.solrotix.watchespn.sdk.Airing;

public interface StreamUpdater {
    void updateStream(@NonNull Airing airing, boolean updateTokenOnly);
}
