/*
 * Builds a PlaybackEngineSelector by giving FantasyPlayerModule the c instance obtained from
 * featureFlagRepositoryProvider. get() resolves that dependency and delegates to the static
 * providePlaybackEngineSelector, which either returns a non-null selector or throws
 * NullPointerException from checkNotNullFromProvides. Instances are obtained through create(),
 * since the constructor is private.
 */
package com.solrotix.fantasy.application.injection.player;

import com.evtetec.mediaplayer.player.dmp.injection.playback.PlaybackEngineSelector;
import com.solrotix.feature.flags.c;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyPlayerModule_ProvidePlaybackEngineSelectorFactory implements Factory<PlaybackEngineSelector> {

    private final FantasyPlayerModule module;
    private final Provider<c> featureFlagRepositoryProvider;

    private FantasyPlayerModule_ProvidePlaybackEngineSelectorFactory(FantasyPlayerModule module, Provider<c> featureFlagRepositoryProvider) {
        this.module = module;
        this.featureFlagRepositoryProvider = featureFlagRepositoryProvider;
    }

    public static FantasyPlayerModule_ProvidePlaybackEngineSelectorFactory create(FantasyPlayerModule module, Provider<c> featureFlagRepositoryProvider) {
        return new FantasyPlayerModule_ProvidePlaybackEngineSelectorFactory(module, featureFlagRepositoryProvider);
    }

    /**
     * Being static, this method can be called with an already resolved c instance, bypassing the
     * provider entirely.
     */
    public static PlaybackEngineSelector providePlaybackEngineSelector(FantasyPlayerModule module, c featureFlagRepository) {
        PlaybackEngineSelector selector = module.providePlaybackEngineSelector(featureFlagRepository);
        Preconditions.checkNotNullFromProvides(selector);
        return selector;
    }

    @Override
    public PlaybackEngineSelector get() {
        // Each call goes through the provider and asks the module again, because this factory
        // keeps no copy of the result.
        return providePlaybackEngineSelector(this.module, this.featureFlagRepositoryProvider.get());
    }
}
