/*
 * Reads the playable media content from a Bundle of arguments via
 * ChromecastMviModule.provideVodMediaData. get() resolves the Bundle from its provider and
 * delegates to the static method, which calls the module and rejects a null result.
 */
package com.evtetec.mediaplayer.player.cast.injection;

import android.os.Bundle;

import com.evtetec.player.data.PlayableMediaContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChromecastMviModule_ProvideVodMediaDataFactory implements Factory<PlayableMediaContent> {
    private final ChromecastMviModule module;

    /**
     * The Bundle is looked up on each get(); the class keeps only the provider.
     */
    private final Provider<Bundle> argumentsProvider;

    public ChromecastMviModule_ProvideVodMediaDataFactory(ChromecastMviModule module,
                                                          Provider<Bundle> argumentsProvider) {
        this.module = module;
        this.argumentsProvider = argumentsProvider;
    }

    @Override
    public PlayableMediaContent get() {
        // Since no value is cached, a Bundle that changes between calls can lead to different
        // content from each call.
        return provideVodMediaData(module, argumentsProvider.get());
    }

    public static ChromecastMviModule_ProvideVodMediaDataFactory create(ChromecastMviModule module,
                                                                        Provider<Bundle> argumentsProvider) {
        return new ChromecastMviModule_ProvideVodMediaDataFactory(module, argumentsProvider);
    }

    public static PlayableMediaContent provideVodMediaData(ChromecastMviModule instance,
                                                           Bundle arguments) {
        PlayableMediaContent content = instance.provideVodMediaData(arguments);
        // A null from the module throws NullPointerException here.
        Preconditions.checkNotNullFromProvides(content);
        return content;
    }
}
