/*
 * Dagger factory that builds a MediaUrlProvider from Android Resources. get takes Resources from
 * the injected provider and calls the constructor through newInstance, so every call creates a new
 * MediaUrlProvider. newInstance can also be called directly with Resources obtained elsewhere.
 */
package com.evtetec.paywall.paywall.nudge;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MediaUrlProvider_Factory implements Factory<MediaUrlProvider> {
    private final Provider<Resources> resourcesProvider;

    private MediaUrlProvider_Factory(Provider<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    public static MediaUrlProvider_Factory create(Provider<Resources> resourcesProvider) {
        return new MediaUrlProvider_Factory(resourcesProvider);
    }

    public static MediaUrlProvider newInstance(Resources resources) {
        return new MediaUrlProvider(resources);
    }

    @Override
    public MediaUrlProvider get() {
        return newInstance(this.resourcesProvider.get());
    }
}
