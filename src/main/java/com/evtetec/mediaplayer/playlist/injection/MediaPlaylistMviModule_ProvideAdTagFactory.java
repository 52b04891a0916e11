/*
 * Supplies an ad tag String by passing the Bundle from argumentsProvider to
 * MediaPlaylistMviModule.provideAdTag. get() resolves the Bundle provider on every call, so the
 * value reflects the Bundle the provider holds at that moment.
 */
package com.evtetec.mediaplayer.playlist.injection;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaPlaylistMviModule_ProvideAdTagFactory implements Factory<String> {
    private final Provider<Bundle> argumentsProvider;
    private final MediaPlaylistMviModule module;

    public MediaPlaylistMviModule_ProvideAdTagFactory(MediaPlaylistMviModule module, Provider<Bundle> argumentsProvider) {
        this.module = module;
        this.argumentsProvider = argumentsProvider;
    }

    public static MediaPlaylistMviModule_ProvideAdTagFactory create(MediaPlaylistMviModule module, Provider<Bundle> argumentsProvider) {
        return new MediaPlaylistMviModule_ProvideAdTagFactory(module, argumentsProvider);
    }

    /**
     * Unlike the other factories, this one does not pass the result to
     * Preconditions.checkNotNullFromProvides, so a null ad tag reaches callers.
     */
    public static String provideAdTag(MediaPlaylistMviModule instance, Bundle bundle) {
        return instance.provideAdTag(bundle);
    }

    @Override
    public String get() {
        // The module alone decides how the Bundle is read; this factory adds no default value and
        // no validation.
        return provideAdTag(this.module, this.argumentsProvider.get());
    }
}
