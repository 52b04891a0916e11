/*
 * Supplies the ChromecastViewStateFactory that
 * ChromecastMviModule.provideVodChromecastViewStateFactory builds, with no other input. get()
 * forwards to the static method, which calls the module and refuses null.
 */
package com.evtetec.mediaplayer.player.cast.injection;

import com.evtetec.mediaplayer.player.cast.viewmodel.ChromecastViewStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChromecastMviModule_ProvideVodChromecastViewStateFactoryFactory implements Factory<ChromecastViewStateFactory> {
    /**
     * The module is the only state; it is set once in the constructor and never replaced.
     */
    private final ChromecastMviModule module;

    public ChromecastMviModule_ProvideVodChromecastViewStateFactoryFactory(ChromecastMviModule module) {
        this.module = module;
    }

    @Override
    public ChromecastViewStateFactory get() {
        // Nothing is cached, so each call reaches the module again.
        return provideVodChromecastViewStateFactory(module);
    }

    public static ChromecastMviModule_ProvideVodChromecastViewStateFactoryFactory create(
            ChromecastMviModule module) {
        return new ChromecastMviModule_ProvideVodChromecastViewStateFactoryFactory(module);
    }

    public static ChromecastViewStateFactory provideVodChromecastViewStateFactory(ChromecastMviModule instance) {
        ChromecastViewStateFactory factory = instance.provideVodChromecastViewStateFactory();
        // Throws NullPointerException if the module returned null.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}
