/*
 * Dagger factory that builds a SubtitleSettings from an Application provider and a preferences
 * factory.
 */
package com.solrotix.disney.media.player.features.subtitles;

import android.app.Application;

import com.solrotix.media.init.ApplicationFactory;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SubtitleManagerFactory implements Factory {

    public final Provider<Application> applicationProvider;

    public final ApplicationFactory preferencesFactory;

    public SubtitleManagerFactory(Provider aVar, ApplicationFactory applicationFactory) {
        this.applicationProvider = aVar;
        this.preferencesFactory = applicationFactory;
    }

    @Override
    public final Object get() {
        // Both dependencies are fetched again on every call, so each get() yields a new
        // SubtitleSettings built from whatever they return at that moment.
        return new SubtitleSettings(this.applicationProvider.get(), this.preferencesFactory.get());
    }
}
