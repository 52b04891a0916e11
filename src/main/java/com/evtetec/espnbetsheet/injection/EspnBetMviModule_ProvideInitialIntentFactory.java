/*
 * Builds the initial intent from the bet sheet model by passing the sheet to the module. get()
 * resolves the sheet and delegates to the static method, which makes the module call and refuses a
 * null intent; the result is not kept, so every get() triggers a new sheet lookup and a new module
 * call.
 */
package com.evtetec.espnbetsheet.injection;

import com.evtetec.espnbetsheet.model.EspnBetSheet;
import com.evtetec.espnbetsheet.view.EspnBetIntent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EspnBetMviModule_ProvideInitialIntentFactory implements Factory<EspnBetIntent> {
    private final EspnBetMviModule module;
    private final Provider<EspnBetSheet> betSheetProvider;

    private EspnBetMviModule_ProvideInitialIntentFactory(EspnBetMviModule module,
            Provider<EspnBetSheet> betSheetProvider) {
        this.module = module;
        this.betSheetProvider = betSheetProvider;
    }

    public static EspnBetMviModule_ProvideInitialIntentFactory create(EspnBetMviModule module,
            Provider<EspnBetSheet> betSheetProvider) {
        return new EspnBetMviModule_ProvideInitialIntentFactory(module, betSheetProvider);
    }

    public static EspnBetIntent provideInitialIntent(EspnBetMviModule module, EspnBetSheet sheet) {
        EspnBetIntent intent = module.provideInitialIntent(sheet);
        // Rejects a null result from the module
        Preconditions.checkNotNullFromProvides(intent);
        return intent;
    }

    @Override
    public EspnBetIntent get() {
        // A failing sheet provider stops the call before the module runs.
        return provideInitialIntent(module, betSheetProvider.get());
    }
}
