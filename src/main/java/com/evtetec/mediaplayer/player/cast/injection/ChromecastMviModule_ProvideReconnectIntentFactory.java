/*
 * Derives a reconnect ChromecastIntent from an initial ChromecastIntent through
 * ChromecastMviModule.provideReconnectIntent. get() first resolves the initial intent from its
 * provider, then delegates to the static method, which calls the module and checks for null.
 */
package com.evtetec.mediaplayer.player.cast.injection;

import com.evtetec.mediaplayer.player.cast.view.ChromecastIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChromecastMviModule_ProvideReconnectIntentFactory implements Factory<ChromecastIntent> {
    private final ChromecastMviModule module;

    /**
     * Supplies the initial intent that the reconnect intent is derived from; it is the only input
     * besides the module.
     */
    private final Provider<ChromecastIntent> initialIntentProvider;

    public ChromecastMviModule_ProvideReconnectIntentFactory(ChromecastMviModule module,
                                                             Provider<ChromecastIntent> initialIntentProvider) {
        this.module = module;
        this.initialIntentProvider = initialIntentProvider;
    }

    @Override
    public ChromecastIntent get() {
        return provideReconnectIntent(module, initialIntentProvider.get());
    }

    public static ChromecastMviModule_ProvideReconnectIntentFactory create(ChromecastMviModule module,
                                                                           Provider<ChromecastIntent> initialIntentProvider) {
        return new ChromecastMviModule_ProvideReconnectIntentFactory(module, initialIntentProvider);
    }

    public static ChromecastIntent provideReconnectIntent(ChromecastMviModule instance,
                                                          ChromecastIntent initialIntentInput) {
        ChromecastIntent intent = instance.provideReconnectIntent(initialIntentInput);
        // Throws NullPointerException when the module returns null, so no null reconnect intent
        // leaves this class.
        Preconditions.checkNotNullFromProvides(intent);
        return intent;
    }
}
