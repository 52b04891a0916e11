/*
 * Supplies the sheet's context builder from a module method that takes no input, through a static
 * method that also rejects a null builder and a get() that simply calls it.
 */
package com.evtetec.espnbetsheet.injection;

import com.evtetec.espnbetsheet.EspnBetSheetContextBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EspnBetMviModule_ProvideEspnBetSheetContextBuilderFactory
        implements Factory<EspnBetSheetContextBuilder> {
    private final EspnBetMviModule module;

    /**
     * The module is the only state this factory holds.
     */
    private EspnBetMviModule_ProvideEspnBetSheetContextBuilderFactory(EspnBetMviModule module) {
        this.module = module;
    }

    public static EspnBetMviModule_ProvideEspnBetSheetContextBuilderFactory create(EspnBetMviModule module) {
        return new EspnBetMviModule_ProvideEspnBetSheetContextBuilderFactory(module);
    }

    public static EspnBetSheetContextBuilder provideEspnBetSheetContextBuilder(EspnBetMviModule module) {
        EspnBetSheetContextBuilder builder = module.provideEspnBetSheetContextBuilder();
        // Rejects a null result from the module
        Preconditions.checkNotNullFromProvides(builder);
        return builder;
    }

    @Override
    public EspnBetSheetContextBuilder get() {
        // No instance is kept, so each get() yields whatever the module returns on that call.
        return provideEspnBetSheetContextBuilder(module);
    }
}
