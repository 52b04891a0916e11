/*
 * Supplies a PlaybackEngineRouter from DmpModule's no-argument provide method, using the same
 * static-method path that get() uses.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import com.solrotix.media.init.routing.PlaybackEngineRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DmpModule_ProvidePlaybackEngineRouterFactory implements Factory<PlaybackEngineRouter> {
    private final DmpModule module;

    private DmpModule_ProvidePlaybackEngineRouterFactory(DmpModule module) {
        this.module = module;
    }

    public static DmpModule_ProvidePlaybackEngineRouterFactory create(DmpModule module) {
        return new DmpModule_ProvidePlaybackEngineRouterFactory(module);
    }

    /**
     * Static, so code holding a module can get a router without building a factory; the result
     * passes through Preconditions.d first.
     */
    public static PlaybackEngineRouter providePlaybackEngineRouter(DmpModule instance) {
        PlaybackEngineRouter router = instance.providePlaybackEngineRouter();
        Preconditions.d(router);
        return router;
    }

    @Override
    public PlaybackEngineRouter get() {
        return providePlaybackEngineRouter(this.module);
    }
}
