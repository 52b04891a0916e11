/*
 * Supplies the ChromecastResultFactory that ChromecastMviModule creates, with no input of its own.
 * get() forwards to the static provideChromecastResultFactory, which calls the module and checks
 * the result for null.
 */
package com.evtetec.mediaplayer.player.cast.injection;

import com.evtetec.mediaplayer.player.cast.viewmodel.ChromecastResultFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChromecastMviModule_ProvideChromecastResultFactoryFactory implements Factory<ChromecastResultFactory> {
    private final ChromecastMviModule module;

    public ChromecastMviModule_ProvideChromecastResultFactoryFactory(ChromecastMviModule module) {
        this.module = module;
    }

    @Override
    public ChromecastResultFactory get() {
        // Calls the module afresh each time; whether callers share one instance depends on what
        // the module returns.
        return provideChromecastResultFactory(module);
    }

    public static ChromecastMviModule_ProvideChromecastResultFactoryFactory create(ChromecastMviModule module) {
        return new ChromecastMviModule_ProvideChromecastResultFactoryFactory(module);
    }

    public static ChromecastResultFactory provideChromecastResultFactory(ChromecastMviModule instance) {
        ChromecastResultFactory factory = instance.provideChromecastResultFactory();
        // Throws NullPointerException if the module returned null.
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }
}
