/*
 * Dagger factory that turns a DmpAdParametersProvider into an AdInfoSource through
 * DmpModule.provideDmpAdParameters. The input is the type that the ad-parameters provider factory
 * builds. get() resolves it from its provider on each call, and the static method checks the
 * module's result before returning it.
 */
package com.evtetec.mediaplayer.player.dmp.injection;

import com.evtetec.mediaplayer.player.dmp.ad.DmpAdParametersProvider;
import com.solrotix.media.init.ad.AdInfoSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DmpModule_ProvideDmpAdParametersFactory implements Factory<AdInfoSource> {
    /**
     * The input DmpAdParametersProvider, resolved only when get() runs.
     */
    private final Provider<DmpAdParametersProvider> dmpAdParametersProvider;
    private final DmpModule module;

    private DmpModule_ProvideDmpAdParametersFactory(DmpModule dmpModule, Provider<DmpAdParametersProvider> provider) {
        this.module = dmpModule;
        this.dmpAdParametersProvider = provider;
    }

    @Override
    public AdInfoSource get() {
        // A new AdInfoSource is requested from the module on every call, with no caching here.
        return provideDmpAdParameters(this.module, this.dmpAdParametersProvider.get());
    }

    public static DmpModule_ProvideDmpAdParametersFactory create(DmpModule module, Provider<DmpAdParametersProvider> dmpAdParametersProvider) {
        return new DmpModule_ProvideDmpAdParametersFactory(module, dmpAdParametersProvider);
    }

    public static AdInfoSource provideDmpAdParameters(DmpModule module, DmpAdParametersProvider dmpAdParametersProvider) {
        AdInfoSource adParameters = module.provideDmpAdParameters(dmpAdParametersProvider);
        // The result passes through Preconditions.checkNotNullFromProvides before it is returned.
        Preconditions.checkNotNullFromProvides(adParameters);
        return adParameters;
    }
}
