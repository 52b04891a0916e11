/*
 * Gives Dagger the MediaPlayerContextBuilder from FullscreenDmpTelxModule. The module method takes
 * no arguments, so the module is the only input. get() passes straight through to the static
 * method, which calls the module and rejects a null result.
 */
package com.evtetec.mediaplayer.fullscreen.dmp.injection;

import com.evtetec.mediaplayer.telx.MediaPlayerContextBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullscreenDmpTelxModule_ProvideMediaPlayerContextBuilderFactory implements Factory<MediaPlayerContextBuilder> {
    private final FullscreenDmpTelxModule module;

    public FullscreenDmpTelxModule_ProvideMediaPlayerContextBuilderFactory(FullscreenDmpTelxModule module) {
        this.module = module;
    }

    @Override
    public MediaPlayerContextBuilder get() {
        // Nothing is cached here, so each call asks the module again.
        return provideMediaPlayerContextBuilder(module);
    }

    public static FullscreenDmpTelxModule_ProvideMediaPlayerContextBuilderFactory create(FullscreenDmpTelxModule module) {
        return new FullscreenDmpTelxModule_ProvideMediaPlayerContextBuilderFactory(module);
    }

    /**
     * This lets a caller that already holds the module get the builder without creating a factory.
     */
    public static MediaPlayerContextBuilder provideMediaPlayerContextBuilder(FullscreenDmpTelxModule module) {
        MediaPlayerContextBuilder builder = module.provideMediaPlayerContextBuilder();
        // Same Preconditions.checkNotNullFromProvides step applied to every module-provided value
        // in these factories.
        Preconditions.checkNotNullFromProvides(builder);
        return builder;
    }

}
