/*
 * Callback for stream outcomes: an error report carries the failed airing and a message.
 */
package com.solrotix.fantasy.media.dss.espn;

import androidx.annotation.NonNull;

import com.solrotix.watchespn.sdk.Airing;

public interface StreamStateNotifier {
    void notifyStreamError(@NonNull Airing failedAiring, @NonNull String message);

    void notifyStreamSuccess();
}
