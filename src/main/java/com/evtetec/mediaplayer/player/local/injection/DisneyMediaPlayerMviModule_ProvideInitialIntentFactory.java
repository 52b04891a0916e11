/*
 * Supplies the starting DisneyMediaPlayerIntent to a Dagger graph by delegating to the module's
 * provideInitialIntent. get pulls the media content and the fragment helper from their providers.
 * It hands them, with the stored module, to the static provideInitialIntent, which calls the
 * module and rejects a null result. The factory keeps no value between calls, so every get
 * resolves both providers again and asks the module for a new intent.
 */
package com.evtetec.mediaplayer.player.local.injection;

import com.evtetec.mediaplayer.player.local.view.DisneyMediaPlayerIntent;
import com.evtetec.player.data.PlayableMediaContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisneyMediaPlayerMviModule_ProvideInitialIntentFactory implements Factory<DisneyMediaPlayerIntent> {

    /**
     * Only stores the module and the two providers. No provider is called until get, so creating
     * the factory resolves nothing.
     */
    public DisneyMediaPlayerMviModule_ProvideInitialIntentFactory(
        DisneyMediaPlayerMviModule module,
        Provider<PlayableMediaContent> initialMediaDataProvider,
        Provider<DisneyMediaPlayerFragmentHelper> disneyMediaPlayerFragmentHelperProvider) {

        this.module = module;
        this.initialMediaDataProvider = initialMediaDataProvider;
        this.disneyMediaPlayerFragmentHelperProvider = disneyMediaPlayerFragmentHelperProvider;
    }

    private final DisneyMediaPlayerMviModule module;

    private final Provider<PlayableMediaContent> initialMediaDataProvider;

    private final Provider<DisneyMediaPlayerFragmentHelper> disneyMediaPlayerFragmentHelperProvider;

    @Override
    public DisneyMediaPlayerIntent get() {
        // Java evaluates these arguments left to right, so the media content provider runs before
        // the fragment helper provider on every call.
        return provideInitialIntent(this.module,
                                    this.initialMediaDataProvider.get(),
                                    this.disneyMediaPlayerFragmentHelperProvider.get());
    }

    public static DisneyMediaPlayerMviModule_ProvideInitialIntentFactory create(
            DisneyMediaPlayerMviModule module,
            Provider<PlayableMediaContent> initialMediaDataProvider,
            Provider<DisneyMediaPlayerFragmentHelper> disneyMediaPlayerFragmentHelperProvider) {

        return new DisneyMediaPlayerMviModule_ProvideInitialIntentFactory(
                module, initialMediaDataProvider, disneyMediaPlayerFragmentHelperProvider);
    }

    public static DisneyMediaPlayerIntent provideInitialIntent(
            DisneyMediaPlayerMviModule instance,
            PlayableMediaContent initialMediaData,
            DisneyMediaPlayerFragmentHelper disneyMediaPlayerFragmentHelper) {

        // Preconditions.checkNotNull throws a NullPointerException carrying this message if the
        // module returns null. A non-null intent is returned as it came from the module.
        return Preconditions.checkNotNull(
                instance.provideInitialIntent(initialMediaData, disneyMediaPlayerFragmentHelper),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
