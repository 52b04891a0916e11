/*
 * Returns the current app section, read from the publisher's app callback on each call rather than
 * cached at construction.
 */
package com.solrotix.analytics.app.publisher;

import com.solrotix.disney.media.player.analytics.providers.AppDataPublisher;

import kotlin.jvm.functions.Function0;

public final class CurrentAppSectionSupplier implements Function0<String> {
    public final AppDataPublisher provider;

    public CurrentAppSectionSupplier(AppDataPublisher appDataPublisher) {
        this.provider = appDataPublisher;
    }

    @Override
    public final String invoke() {
        String currentAppSection = this.provider.getPublishers().getAppCallback().getCurrentAppSection();
        // A null section comes back as the empty string, so this method never returns null.
        return currentAppSection == null ? "" : currentAppSection;
    }
}
