/*
 * Supplies the bet-sheet preferences object by passing the dependencies to the module. get()
 * resolves the dependencies and defers to the static method, which makes the module call and
 * refuses a null result; nothing is stored between calls.
 */
package com.evtetec.espnbetsheet.injection;

import com.evtetec.espnbetsheet.sharedpreferences.EspnBetPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EspnBetMviModule_ProvideEspnBetPreferencesFactory implements Factory<EspnBetPreferences> {
    private final EspnBetMviModule module;
    /**
     * The only input besides the module; its value is fetched on each get() instead of being held.
     */
    private final Provider<EspnBetDependencies> dependenciesProvider;

    private EspnBetMviModule_ProvideEspnBetPreferencesFactory(EspnBetMviModule module,
            Provider<EspnBetDependencies> dependenciesProvider) {
        this.module = module;
        this.dependenciesProvider = dependenciesProvider;
    }

    public static EspnBetMviModule_ProvideEspnBetPreferencesFactory create(EspnBetMviModule module,
            Provider<EspnBetDependencies> dependenciesProvider) {
        return new EspnBetMviModule_ProvideEspnBetPreferencesFactory(module, dependenciesProvider);
    }

    public static EspnBetPreferences provideEspnBetPreferences(EspnBetMviModule module,
            EspnBetDependencies dependencies) {
        EspnBetPreferences preferences = module.provideEspnBetPreferences(dependencies);
        // Rejects a null result from the module
        Preconditions.checkNotNullFromProvides(preferences);
        return preferences;
    }

    @Override
    public EspnBetPreferences get() {
        // A failing dependencies provider ends the call before the module runs.
        return provideEspnBetPreferences(module, dependenciesProvider.get());
    }
}
