/*
 * Supplies PlayableMediaContent that the view model module reads from an arguments Bundle. get
 * resolves the Bundle provider and passes the bundle to the module's providePlayableMediaContent
 * through the static method of the same name, which rejects a null result. Each get reads the
 * Bundle provider again.
 */
package com.evtetec.mediaplayer.player.local.injection;

import android.os.Bundle;

import com.evtetec.player.data.PlayableMediaContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisneyMediaPlayerViewModelModule_ProvidePlayableMediaContentFactory
        implements Factory<PlayableMediaContent> {

    public DisneyMediaPlayerViewModelModule_ProvidePlayableMediaContentFactory(
        DisneyMediaPlayerViewModelModule module, Provider<Bundle> argumentsProvider) {

        this.module = module;
        this.argumentsProvider = argumentsProvider;
    }

    private final DisneyMediaPlayerViewModelModule module;

    private final Provider<Bundle> argumentsProvider;

    @Override
    public PlayableMediaContent get() {
        // The Bundle is handed over exactly as the provider returns it, and this factory does not
        // inspect its contents.
        return providePlayableMediaContent(this.module, this.argumentsProvider.get());
    }

    public static DisneyMediaPlayerViewModelModule_ProvidePlayableMediaContentFactory create(
            DisneyMediaPlayerViewModelModule module, Provider<Bundle> argumentsProvider) {

        return new DisneyMediaPlayerViewModelModule_ProvidePlayableMediaContentFactory(
                module, argumentsProvider);
    }

    public static PlayableMediaContent providePlayableMediaContent(
            DisneyMediaPlayerViewModelModule instance, Bundle bundle) {

        // A null content object from the module throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providePlayableMediaContent(bundle),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
