/*
 * Turns an Android Bundle into the bet sheet model by handing it to the module. get() resolves the
 * bundle from its provider and runs the static method, where the module call and a non-null check
 * take place; no sheet is cached, so each get() calls the module again.
 */
package com.evtetec.espnbetsheet.injection;

import android.os.Bundle;

import com.evtetec.espnbetsheet.model.EspnBetSheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EspnBetMviModule_ProvideEspnBetSheetFactory implements Factory<EspnBetSheet> {
    private final EspnBetMviModule module;
    private final Provider<Bundle> argumentsProvider;

    private EspnBetMviModule_ProvideEspnBetSheetFactory(EspnBetMviModule module, Provider<Bundle> argumentsProvider) {
        this.module = module;
        this.argumentsProvider = argumentsProvider;
    }

    public static EspnBetMviModule_ProvideEspnBetSheetFactory create(EspnBetMviModule module,
            Provider<Bundle> argumentsProvider) {
        return new EspnBetMviModule_ProvideEspnBetSheetFactory(module, argumentsProvider);
    }

    public static EspnBetSheet provideEspnBetSheet(EspnBetMviModule module, Bundle bundle) {
        EspnBetSheet sheet = module.provideEspnBetSheet(bundle);
        // Rejects a null result from the module
        Preconditions.checkNotNullFromProvides(sheet);
        return sheet;
    }

    @Override
    public EspnBetSheet get() {
        // The Bundle is fetched from its provider on every call and passed on without change.
        return provideEspnBetSheet(module, argumentsProvider.get());
    }
}
