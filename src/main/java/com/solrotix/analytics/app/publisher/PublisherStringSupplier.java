package com.solrotix.analytics.app.publisher;

import com.solrotix.disney.media.player.analytics.providers.AppDataPublisher;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the video type: the airing type of the session's tracker ("vod" for a VOD), never
 * returning null so callers can use the result directly as a string.
 */
public final class PublisherStringSupplier implements Function0<String> {
    public final AppDataPublisher provider;

    public PublisherStringSupplier(AppDataPublisher appDataPublisher) {
        this.provider = appDataPublisher;
    }

    @Override
    public final String invoke() {
        String airingType = this.provider.getAnalyticsSource().getSessionId();
        // A missing type becomes the empty string.
        return airingType == null ? "" : airingType;
    }
}
