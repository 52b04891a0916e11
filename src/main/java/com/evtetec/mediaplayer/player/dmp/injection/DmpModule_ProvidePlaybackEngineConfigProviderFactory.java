/*
 * Supplies a PlaybackEngineConfigProvider that DmpModule makes from a PlaybackEngineSelector.
 * get() resolves the selector from its provider and passes it, with the stored module, to the
 * static method. That method asks the module for the config provider and returns it after the
 * Preconditions.d call.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import com.evtetec.mediaplayer.player.dmp.injection.playback.PlaybackEngineSelector;
import com.solrotix.media.init.routing.PlaybackEngineConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpModule_ProvidePlaybackEngineConfigProviderFactory implements Factory<PlaybackEngineConfigProvider> {
    private final DmpModule module;
    private final Provider<PlaybackEngineSelector> engineSelectorProvider;

    private DmpModule_ProvidePlaybackEngineConfigProviderFactory(DmpModule module, Provider<PlaybackEngineSelector> engineSelectorProvider) {
        this.module = module;
        this.engineSelectorProvider = engineSelectorProvider;
    }

    public static DmpModule_ProvidePlaybackEngineConfigProviderFactory create(DmpModule module, Provider<PlaybackEngineSelector> engineSelectorProvider) {
        return new DmpModule_ProvidePlaybackEngineConfigProviderFactory(module, engineSelectorProvider);
    }

    public static PlaybackEngineConfigProvider providePlaybackEngineConfigProvider(DmpModule instance, PlaybackEngineSelector engineSelector) {
        PlaybackEngineConfigProvider configProvider = instance.providePlaybackEngineConfigProvider(engineSelector);
        Preconditions.d(configProvider);
        return configProvider;
    }

    @Override
    public PlaybackEngineConfigProvider get() {
        // The selector is fetched at each get(), so the module receives whatever the selector
        // provider yields at that moment.
        return providePlaybackEngineConfigProvider(this.module, this.engineSelectorProvider.get());
    }
}
