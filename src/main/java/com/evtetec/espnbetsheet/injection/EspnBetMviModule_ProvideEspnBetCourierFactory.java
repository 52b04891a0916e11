/*
 * Derives the bet-sheet courier from a parent courier and the sheet's context builder, both
 * resolved through providers and passed to the module. The static method holds the module call and
 * the null check, while get() only gathers its inputs; nothing is cached, so each get() runs the
 * module method again.
 */
package com.evtetec.espnbetsheet.injection;

import com.evtetec.courier.Courier;
import com.evtetec.espnbetsheet.EspnBetSheetContextBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EspnBetMviModule_ProvideEspnBetCourierFactory implements Factory<Courier> {
    private final EspnBetMviModule module;
    private final Provider<Courier> parentProvider;
    private final Provider<EspnBetSheetContextBuilder> contextBuilderProvider;

    private EspnBetMviModule_ProvideEspnBetCourierFactory(EspnBetMviModule module, Provider<Courier> parentProvider,
            Provider<EspnBetSheetContextBuilder> contextBuilderProvider) {
        this.module = module;
        this.parentProvider = parentProvider;
        this.contextBuilderProvider = contextBuilderProvider;
    }

    public static EspnBetMviModule_ProvideEspnBetCourierFactory create(EspnBetMviModule module,
            Provider<Courier> parentProvider, Provider<EspnBetSheetContextBuilder> contextBuilderProvider) {
        return new EspnBetMviModule_ProvideEspnBetCourierFactory(module, parentProvider, contextBuilderProvider);
    }

    /**
     * Arguments reach the module unchanged, parent courier first and context builder second.
     */
    public static Courier provideEspnBetCourier(EspnBetMviModule module, Courier courier,
            EspnBetSheetContextBuilder builder) {
        Courier espnBetCourier = module.provideEspnBetCourier(courier, builder);
        // Rejects a null result from the module
        Preconditions.checkNotNullFromProvides(espnBetCourier);
        return espnBetCourier;
    }

    @Override
    public Courier get() {
        // The parent courier is resolved before the context builder on every call.
        return provideEspnBetCourier(module, parentProvider.get(), contextBuilderProvider.get());
    }
}
