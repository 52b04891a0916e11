/*
 * Lists what the media player needs from the watch layer. It covers SDK readiness and
 * re-initialization, airing lookups by event id, airing id or deep links, choosing the airing to
 * play, and the user and edition values. Lookups report back through an AiringsCallback instead of
 * returning a value.
 */
package com.solrotix.fantasy.media.dss.espn.watch;

import androidx.annotation.NonNull;

import com.solrotix.watchespn.sdk.Airing;
import com.solrotix.api.watch.graph.AiringsCallback;

import java.util.List;

public interface BamWatchProvider {
    boolean isWatchAuthAvailable();

    boolean isValidDeeplink(String deeplink);

    boolean isInitializingAlready();

    void reinitializeWatchSDK(@NonNull DssVideoLoadingPresenter.ObservableWatchSdkListener observableWatchSdkListener);

    void getAiringsFromEventId(@NonNull String eventId, @NonNull AiringsCallback airingsCallback);

    void getAiringsFromId(@NonNull String id, @NonNull AiringsCallback airingsCallback);

    void getAiringsFromDeepLinks(@NonNull List<String> deeplinks, @NonNull AiringsCallback airingsCallback);

    /**
     * Picks the single airing to play from a list of candidates.
     */
    Airing getAuthorizedAiring(@NonNull List<Airing> airingList);

    String getSwid();

    String getEdition();

    /**
     * Decides whether a feed picker is shown before playback starts.
     */
    boolean showPrePlayFeedPicker(@NonNull Airing selectedAiring, @NonNull List<Airing> airings);
}
