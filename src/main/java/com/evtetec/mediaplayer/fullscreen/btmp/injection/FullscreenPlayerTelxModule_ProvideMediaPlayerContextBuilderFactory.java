/*
 * Supplies a MediaPlayerContextBuilder to Dagger by calling the module's no-argument provides
 * method and rejecting a null result. The instance form get() and the static form share one code
 * path, so both apply the same null check.
 */
package com.evtetec.mediaplayer.fullscreen.btmp.injection;

import com.evtetec.mediaplayer.telx.MediaPlayerContextBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FullscreenPlayerTelxModule_ProvideMediaPlayerContextBuilderFactory implements Factory<MediaPlayerContextBuilder> {
    /**
     * Module instance fixed at construction; every get() calls into this same object.
     */
    private final FullscreenPlayerTelxModule module;

    public FullscreenPlayerTelxModule_ProvideMediaPlayerContextBuilderFactory(FullscreenPlayerTelxModule fullscreenPlayerTelxModule) {
        this.module = fullscreenPlayerTelxModule;
    }

    public static FullscreenPlayerTelxModule_ProvideMediaPlayerContextBuilderFactory create(FullscreenPlayerTelxModule fullscreenPlayerTelxModule) {
        return new FullscreenPlayerTelxModule_ProvideMediaPlayerContextBuilderFactory(fullscreenPlayerTelxModule);
    }

    /**
     * Static form used by generated components that call the module directly. The result goes
     * through Preconditions.checkNotNullFromProvides before it is returned.
     */
    public static MediaPlayerContextBuilder provideMediaPlayerContextBuilder(FullscreenPlayerTelxModule fullscreenPlayerTelxModule) {
        MediaPlayerContextBuilder builder = fullscreenPlayerTelxModule.provideMediaPlayerContextBuilder();
        // Throws NullPointerException if the module returned null, so consumers never receive a
        // null builder.
        Preconditions.checkNotNullFromProvides(builder);
        return builder;
    }

    @Override // javax.inject.Provider
    public MediaPlayerContextBuilder get() {
        // Nothing is cached here; each call invokes the module again.
        return provideMediaPlayerContextBuilder(this.module);
    }
}
