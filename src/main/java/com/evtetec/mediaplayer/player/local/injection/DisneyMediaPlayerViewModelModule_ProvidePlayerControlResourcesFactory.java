/*
 * Supplies PlayerControlResources that the view model module derives from an arguments Bundle. get
 * resolves the Bundle from its provider and passes it, with the module, to the static
 * providePlayerControlResources. That method calls the module and lets only a non-null result
 * through. Nothing is stored between calls.
 */
package com.evtetec.mediaplayer.player.local.injection;

import android.os.Bundle;

import com.evtetec.mediaplayer.data.PlayerControlResources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DisneyMediaPlayerViewModelModule_ProvidePlayerControlResourcesFactory
        implements Factory<PlayerControlResources> {

    /**
     * Keeps the module and the Bundle provider. The Bundle is not read until get.
     */
    public DisneyMediaPlayerViewModelModule_ProvidePlayerControlResourcesFactory(
        DisneyMediaPlayerViewModelModule module,
        Provider<Bundle> argumentsProvider) {

        this.module = module;
        this.argumentsProvider = argumentsProvider;
    }

    private final DisneyMediaPlayerViewModelModule module;

    private final Provider<Bundle> argumentsProvider;

    @Override
    public PlayerControlResources get() {
        return providePlayerControlResources(this.module, this.argumentsProvider.get());
    }

    public static DisneyMediaPlayerViewModelModule_ProvidePlayerControlResourcesFactory create(
            DisneyMediaPlayerViewModelModule module, Provider<Bundle> argumentsProvider) {

        return new DisneyMediaPlayerViewModelModule_ProvidePlayerControlResourcesFactory(
                module, argumentsProvider);
    }

    public static PlayerControlResources providePlayerControlResources(
            DisneyMediaPlayerViewModelModule instance, Bundle bundle) {

        // NullPointerException with this message is thrown when the module returns null.
        return Preconditions.checkNotNull(instance.providePlayerControlResources(bundle),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
