package com.solrotix.analytics.app.publisher;

import com.solrotix.disney.media.player.analytics.providers.AppDataPublisher;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the DTC media-calls access token from the analytics source, never returning null so
 * callers can use the result directly as a string.
 */
public final class PublisherStringSupplier implements Function0<String> {
    public final AppDataPublisher provider;

    public PublisherStringSupplier(AppDataPublisher appDataPublisher) {
        this.provider = appDataPublisher;
    }

    @Override
    public final String invoke() {
        String dtcMediaCallsAccessToken = this.provider.analyticsSource.getDtcMediaCallsAccessToken();
        // A missing token becomes the empty string.
        return dtcMediaCallsAccessToken == null ? "" : dtcMediaCallsAccessToken;
    }
}
