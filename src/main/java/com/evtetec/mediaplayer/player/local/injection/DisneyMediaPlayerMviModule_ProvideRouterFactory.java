/*
 * Supplies the MviRouter binding by passing a DisneyMediaPlayerRouter from its provider to the
 * module's provideRouter. The static provideRouter rejects a null return from the module.
 */
package com.evtetec.mediaplayer.player.local.injection;

import com.evtetec.mediaplayer.fullscreen.router.DisneyMediaPlayerRouter;
import com.evtetec.mvi.MviRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisneyMediaPlayerMviModule_ProvideRouterFactory implements Factory<MviRouter> {

    public DisneyMediaPlayerMviModule_ProvideRouterFactory(
        DisneyMediaPlayerMviModule module,
        Provider<DisneyMediaPlayerRouter> routerProvider) {

        this.module = module;
        this.routerProvider = routerProvider;
    }

    private final DisneyMediaPlayerMviModule module;

    private final Provider<DisneyMediaPlayerRouter> routerProvider;

    @Override
    public MviRouter get() {
        // The router provider is asked again on every get, and the factory holds no router of its
        // own.
        return provideRouter(this.module, this.routerProvider.get());
    }

    public static DisneyMediaPlayerMviModule_ProvideRouterFactory create(
            DisneyMediaPlayerMviModule module,
            Provider<DisneyMediaPlayerRouter> routerProvider) {

        return new DisneyMediaPlayerMviModule_ProvideRouterFactory(module, routerProvider);
    }

    public static MviRouter provideRouter(
            DisneyMediaPlayerMviModule instance, DisneyMediaPlayerRouter router) {
        // The module's provideRouter takes the concrete DisneyMediaPlayerRouter and returns an
        // MviRouter. A null result ends in a NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideRouter(router), "Cannot return null from a non-@Nullable @Provides method");
    }
}
