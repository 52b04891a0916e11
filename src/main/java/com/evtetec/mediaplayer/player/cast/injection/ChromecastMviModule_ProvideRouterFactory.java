/*
 * Exposes a VideoOnDemandChromecastRouter as an MviRouter by passing it to
 * ChromecastMviModule.provideRouter. get() resolves the concrete router from its provider and
 * hands it to the static method, which lets the module return the MviRouter and then checks it for
 * null.
 */
package com.evtetec.mediaplayer.player.cast.injection;

import com.evtetec.mediaplayer.fullscreen.btmp.router.VideoOnDemandChromecastRouter;
import com.evtetec.mvi.MviRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChromecastMviModule_ProvideRouterFactory implements Factory<MviRouter> {
    private final ChromecastMviModule module;

    /**
     * Stored as a provider; the concrete router is fetched only inside get().
     */
    private final Provider<VideoOnDemandChromecastRouter> routerProvider;

    public ChromecastMviModule_ProvideRouterFactory(ChromecastMviModule module,
                                                    Provider<VideoOnDemandChromecastRouter> routerProvider) {
        this.module = module;
        this.routerProvider = routerProvider;
    }

    @Override
    public MviRouter get() {
        // Each call resolves the router again, so repeated get() calls return whatever the
        // provider and module produce at that time.
        return provideRouter(module, routerProvider.get());
    }

    public static ChromecastMviModule_ProvideRouterFactory create(ChromecastMviModule module,
                                                                  Provider<VideoOnDemandChromecastRouter> routerProvider) {
        return new ChromecastMviModule_ProvideRouterFactory(module, routerProvider);
    }

    /**
     * Static form of get(). The module decides how the concrete router maps to MviRouter, and the
     * result passes through Preconditions.checkNotNullFromProvides.
     */
    public static MviRouter provideRouter(ChromecastMviModule instance,
                                          VideoOnDemandChromecastRouter routerInput) {
        MviRouter router = instance.provideRouter(routerInput);
        Preconditions.checkNotNullFromProvides(router);
        return router;
    }
}
