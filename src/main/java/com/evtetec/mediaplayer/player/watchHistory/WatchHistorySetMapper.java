/*
 * Captures a profile ID, a WatchHistoryRepository and a content ID so that invoke, given a Set of
 * IDs, forwards everything to WatchHistoryRepository.saveVideoIdFor and returns its result.
 */
package com.evtetec.mediaplayer.player.watchHistory;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class WatchHistorySetMapper implements Function1 {
    public final String profileId;

    public final WatchHistoryRepository repository;

    public final String contentId;

    public WatchHistorySetMapper(String profileId, WatchHistoryRepository watchHistoryRepository, String contentId) {
        this.profileId = profileId;
        this.repository = watchHistoryRepository;
        this.contentId = contentId;
    }

    @Override
    public final Object invoke(Object ids) {
        // The argument must be a Set, or the cast throws ClassCastException.
        return WatchHistoryRepository.saveVideoIdFor(this.profileId, this.repository, this.contentId, (Set) ids);
    }
}
