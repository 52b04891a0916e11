/*
 * Supplies a DisneyMediaPlayerSideEffectFactory directly from the view model module, with no other
 * inputs. get hands the stored module to the static provideSideEffectFactory, which calls the
 * module's method and rejects a null result.
 */
package com.evtetec.mediaplayer.player.local.injection;

import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DisneyMediaPlayerViewModelModule_ProvideSideEffectFactoryFactory
        implements Factory<DisneyMediaPlayerSideEffectFactory> {

    public DisneyMediaPlayerViewModelModule_ProvideSideEffectFactoryFactory(
        DisneyMediaPlayerViewModelModule module) {

        this.module = module;
    }

    private final DisneyMediaPlayerViewModelModule module;

    @Override
    public DisneyMediaPlayerSideEffectFactory get() {
        // Each call goes back to the module, since this factory keeps no instance of its own.
        return provideSideEffectFactory(this.module);
    }

    public static DisneyMediaPlayerViewModelModule_ProvideSideEffectFactoryFactory create(
            DisneyMediaPlayerViewModelModule module) {
        return new DisneyMediaPlayerViewModelModule_ProvideSideEffectFactoryFactory(module);
    }

    public static DisneyMediaPlayerSideEffectFactory provideSideEffectFactory(
            DisneyMediaPlayerViewModelModule instance) {

        // If the module returns null, NullPointerException is raised with this message.
        return Preconditions.checkNotNull(instance.provideSideEffectFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
