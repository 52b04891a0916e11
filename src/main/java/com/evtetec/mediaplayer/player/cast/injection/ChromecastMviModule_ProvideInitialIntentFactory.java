/*
 * Produces the first ChromecastIntent from a PlayableMediaContent via
 * ChromecastMviModule.provideInitialIntent. get() pulls the content from its provider and hands it
 * to the static method, which calls the module and checks for null.
 * ChromecastMviModule_ProvideReconnectIntentFactory takes a Provider of this same intent type as
 * its input.
 */
package com.evtetec.mediaplayer.player.cast.injection;

import com.evtetec.mediaplayer.player.cast.view.ChromecastIntent;
import com.evtetec.player.data.PlayableMediaContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChromecastMviModule_ProvideInitialIntentFactory implements Factory<ChromecastIntent> {
    private final ChromecastMviModule module;

    private final Provider<PlayableMediaContent> playableMediaContentProvider;

    public ChromecastMviModule_ProvideInitialIntentFactory(ChromecastMviModule module,
                                                           Provider<PlayableMediaContent> playableMediaContentProvider) {
        this.module = module;
        this.playableMediaContentProvider = playableMediaContentProvider;
    }

    @Override
    public ChromecastIntent get() {
        // The content is fetched on every call, so two get() calls may yield intents built from
        // different content if the provider returns different objects.
        return provideInitialIntent(module, playableMediaContentProvider.get());
    }

    public static ChromecastMviModule_ProvideInitialIntentFactory create(ChromecastMviModule module,
                                                                         Provider<PlayableMediaContent> playableMediaContentProvider) {
        return new ChromecastMviModule_ProvideInitialIntentFactory(module, playableMediaContentProvider);
    }

    public static ChromecastIntent provideInitialIntent(ChromecastMviModule instance,
                                                        PlayableMediaContent playableMediaContentInput) {
        ChromecastIntent intent = instance.provideInitialIntent(playableMediaContentInput);
        // A null intent from the module throws NullPointerException here.
        Preconditions.checkNotNullFromProvides(intent);
        return intent;
    }
}
