/*
 * Supplies the MVI router by giving the sheet handler to the module. get() resolves the handler
 * and runs the static method, which makes the module call and throws on a null router; nothing is
 * cached, so each get() calls the module again.
 */
package com.evtetec.espnbetsheet.injection;

import com.evtetec.espnbetsheet.EspnBetSheetHandler;
import com.evtetec.mvi.MviRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EspnBetMviModule_ProvideRouterFactory implements Factory<MviRouter> {
    private final EspnBetMviModule module;
    private final Provider<EspnBetSheetHandler> handlerProvider;

    private EspnBetMviModule_ProvideRouterFactory(EspnBetMviModule module,
            Provider<EspnBetSheetHandler> handlerProvider) {
        this.module = module;
        this.handlerProvider = handlerProvider;
    }

    public static EspnBetMviModule_ProvideRouterFactory create(EspnBetMviModule module,
            Provider<EspnBetSheetHandler> handlerProvider) {
        return new EspnBetMviModule_ProvideRouterFactory(module, handlerProvider);
    }

    public static MviRouter provideRouter(EspnBetMviModule module, EspnBetSheetHandler handler) {
        MviRouter router = module.provideRouter(handler);
        // Rejects a null result from the module
        Preconditions.checkNotNullFromProvides(router);
        return router;
    }

    @Override
    public MviRouter get() {
        // The handler comes from its provider on each call and goes to the module unchanged.
        return provideRouter(module, handlerProvider.get());
    }
}
