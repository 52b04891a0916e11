/*
 * Builds the default ChromecastViewState from a PlayableMediaContent via
 * ChromecastMviModule.provideDefaultViewState. get() resolves the content from its provider and
 * passes it to the static method, which calls the module and rejects a null state.
 * PlayableMediaContent is also the type that ChromecastMviModule_ProvideVodMediaDataFactory yields
 * from a Bundle.
 */
package com.evtetec.mediaplayer.player.cast.injection;

import com.evtetec.mediaplayer.player.cast.viewmodel.ChromecastViewState;
import com.evtetec.player.data.PlayableMediaContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChromecastMviModule_ProvideDefaultViewStateFactory implements Factory<ChromecastViewState> {
    private final ChromecastMviModule module;

    /**
     * Consulted once per get(), so each default state is built from the content that this provider
     * returns at that moment.
     */
    private final Provider<PlayableMediaContent> playableMediaContentProvider;

    public ChromecastMviModule_ProvideDefaultViewStateFactory(ChromecastMviModule module,
                                                              Provider<PlayableMediaContent> playableMediaContentProvider) {
        this.module = module;
        this.playableMediaContentProvider = playableMediaContentProvider;
    }

    @Override
    public ChromecastViewState get() {
        return provideDefaultViewState(module, playableMediaContentProvider.get());
    }

    public static ChromecastMviModule_ProvideDefaultViewStateFactory create(ChromecastMviModule module,
                                                                            Provider<PlayableMediaContent> playableMediaContentProvider) {
        return new ChromecastMviModule_ProvideDefaultViewStateFactory(module, playableMediaContentProvider);
    }

    public static ChromecastViewState provideDefaultViewState(ChromecastMviModule instance,
                                                              PlayableMediaContent playableMediaContentInput) {
        ChromecastViewState state = instance.provideDefaultViewState(playableMediaContentInput);
        // Fails with NullPointerException when the module gives back null, so no null default
        // state is handed out.
        Preconditions.checkNotNullFromProvides(state);
        return state;
    }
}
