/*
 * Supplies the MviRouter for the playlist. get() takes an MviRouter from its provider and passes
 * it through the module's provideRouter, and the static method checks that method's return value
 * for null before returning it.
 */
package com.evtetec.mediaplayer.playlist.injection;

import com.evtetec.mvi.MviRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MediaPlaylistMviModule_ProvideRouterFactory implements Factory<MviRouter> {
    private final MediaPlaylistMviModule module;

    /**
     * It has the same type as this factory's output, but callers receive what the module returns
     * from it, not this provider's value directly.
     */
    private final Provider<MviRouter> routerProvider;

    private MediaPlaylistMviModule_ProvideRouterFactory(MediaPlaylistMviModule mediaPlaylistMviModule, Provider<MviRouter> provider) {
        this.module = mediaPlaylistMviModule;
        this.routerProvider = provider;
    }

    @Override
    public MviRouter get() {
        return provideRouter(this.module, this.routerProvider.get());
    }

    public static MediaPlaylistMviModule_ProvideRouterFactory create(MediaPlaylistMviModule mediaPlaylistMviModule, Provider<MviRouter> provider) {
        return new MediaPlaylistMviModule_ProvideRouterFactory(mediaPlaylistMviModule, provider);
    }

    public static MviRouter provideRouter(MediaPlaylistMviModule mediaPlaylistMviModule, MviRouter mviRouter) {
        MviRouter providedRouter = mediaPlaylistMviModule.provideRouter(mviRouter);
        // The returned router goes through Preconditions.checkNotNullFromProvides before it is
        // returned.
        Preconditions.checkNotNullFromProvides(providedRouter);
        return providedRouter;
    }
}
