/*
 * Produces the host subcomponent for the bottom-sheet dialog by passing a builder and the dialog
 * to the module's subcomponent method. get() resolves both through their providers and then runs
 * the static method, which any caller that already holds the two objects can use directly. No
 * result is kept, so each get() calls the module again.
 */
package com.evtetec.espnbetsheet.injection;

import com.evtetec.espnbetsheet.EspnBetBottomSheetDialog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EspnBetModule_SubcomponentFactory implements Factory<EspnBetHostSubcomponent> {
    private final EspnBetModule module;
    private final Provider<EspnBetHostSubcomponent.Builder> builderProvider;
    private final Provider<EspnBetBottomSheetDialog> fragmentProvider;

    /**
     * Only the providers are stored; nothing is resolved until get runs.
     */
    private EspnBetModule_SubcomponentFactory(EspnBetModule module,
            Provider<EspnBetHostSubcomponent.Builder> builderProvider,
            Provider<EspnBetBottomSheetDialog> fragmentProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.fragmentProvider = fragmentProvider;
    }

    public static EspnBetModule_SubcomponentFactory create(EspnBetModule module,
            Provider<EspnBetHostSubcomponent.Builder> builderProvider,
            Provider<EspnBetBottomSheetDialog> fragmentProvider) {
        return new EspnBetModule_SubcomponentFactory(module, builderProvider, fragmentProvider);
    }

    public static EspnBetHostSubcomponent subcomponent(EspnBetModule module, EspnBetHostSubcomponent.Builder builder,
            EspnBetBottomSheetDialog dialog) {
        EspnBetHostSubcomponent subcomponent = module.subcomponent(builder, dialog);
        // Rejects a null result from the module
        Preconditions.checkNotNullFromProvides(subcomponent);
        return subcomponent;
    }

    @Override
    public EspnBetHostSubcomponent get() {
        // The builder is fetched before the dialog; if either provider throws, the module is never
        // called.
        return subcomponent(module, builderProvider.get(), fragmentProvider.get());
    }
}
