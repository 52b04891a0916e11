/*
 * Supplies a DisneyMediaPlayerViewStateFactory straight from the view model module, with no other
 * dependencies. get passes the stored module to the static
 * provideDssVideoOnDemandViewStateFactory, which calls the module's method of the same name and
 * refuses a null result.
 */
package com.evtetec.mediaplayer.player.local.injection;

import com.evtetec.mediaplayer.player.local.viewmodel.DisneyMediaPlayerViewStateFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DisneyMediaPlayerViewModelModule_ProvideDssVideoOnDemandViewStateFactoryFactory
        implements Factory<DisneyMediaPlayerViewStateFactory> {

    public DisneyMediaPlayerViewModelModule_ProvideDssVideoOnDemandViewStateFactoryFactory(
        DisneyMediaPlayerViewModelModule module) {

        this.module = module;
    }

    private final DisneyMediaPlayerViewModelModule module;

    @Override
    public DisneyMediaPlayerViewStateFactory get() {
        // Nothing is cached, so each get asks the module again. Whether the same instance comes
        // back is up to the module.
        return provideDssVideoOnDemandViewStateFactory(this.module);
    }

    public static DisneyMediaPlayerViewModelModule_ProvideDssVideoOnDemandViewStateFactoryFactory create(
            DisneyMediaPlayerViewModelModule module) {

        return new DisneyMediaPlayerViewModelModule_ProvideDssVideoOnDemandViewStateFactoryFactory(module);
    }

    public static DisneyMediaPlayerViewStateFactory provideDssVideoOnDemandViewStateFactory(
            DisneyMediaPlayerViewModelModule instance) {

        // Null from the module raises NullPointerException with this message.
        return Preconditions.checkNotNull(
                instance.provideDssVideoOnDemandViewStateFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
