/*
 * Supplies the side-effect factory from a view-model module method that takes no input; get() goes
 * through the static method, which makes the call and rejects a null result.
 */
package com.evtetec.espnbetsheet.injection;

import com.evtetec.espnbetsheet.viewmodel.EspnBetSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EspnBetViewModelModule_ProvideEspnBetSideEffectFactoryFactory
        implements Factory<EspnBetSideEffectFactory> {
    private final EspnBetViewModelModule module;

    /**
     * Only the module is held, since the module method needs nothing else.
     */
    private EspnBetViewModelModule_ProvideEspnBetSideEffectFactoryFactory(EspnBetViewModelModule module) {
        this.module = module;
    }

    public static EspnBetViewModelModule_ProvideEspnBetSideEffectFactoryFactory create(EspnBetViewModelModule module) {
        return new EspnBetViewModelModule_ProvideEspnBetSideEffectFactoryFactory(module);
    }

    public static EspnBetSideEffectFactory provideEspnBetSideEffectFactory(EspnBetViewModelModule module) {
        EspnBetSideEffectFactory factory = module.provideEspnBetSideEffectFactory();
        // Rejects a null result from the module
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public EspnBetSideEffectFactory get() {
        // Each call reaches the module again; this factory keeps no instance.
        return provideEspnBetSideEffectFactory(module);
    }
}
