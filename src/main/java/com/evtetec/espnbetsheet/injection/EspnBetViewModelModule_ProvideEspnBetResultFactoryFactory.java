/*
 * Supplies the result factory, which the view-model module builds from three inputs: a courier,
 * the sheet context builder and the preferences. get() resolves each input from its provider, in
 * that order, and passes them to the static method, which makes the module call and rejects a null
 * factory. The static method can also be called directly with the three objects in hand. Nothing
 * is cached, so each get() resolves all three inputs and calls the module again.
 */
package com.evtetec.espnbetsheet.injection;

import com.evtetec.courier.Courier;
import com.evtetec.espnbetsheet.EspnBetSheetContextBuilder;
import com.evtetec.espnbetsheet.sharedpreferences.EspnBetPreferences;
import com.evtetec.espnbetsheet.viewmodel.EspnBetResultFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EspnBetViewModelModule_ProvideEspnBetResultFactoryFactory implements Factory<EspnBetResultFactory> {
    private final EspnBetViewModelModule module;
    /**
     * Resolved under the plain Courier type; the courier handed on is whatever that provider
     * returns.
     */
    private final Provider<Courier> courierProvider;
    private final Provider<EspnBetSheetContextBuilder> contextBuilderProvider;
    private final Provider<EspnBetPreferences> espnBetPreferencesProvider;

    private EspnBetViewModelModule_ProvideEspnBetResultFactoryFactory(EspnBetViewModelModule module,
            Provider<Courier> courierProvider, Provider<EspnBetSheetContextBuilder> contextBuilderProvider,
            Provider<EspnBetPreferences> espnBetPreferencesProvider) {
        this.module = module;
        this.courierProvider = courierProvider;
        this.contextBuilderProvider = contextBuilderProvider;
        this.espnBetPreferencesProvider = espnBetPreferencesProvider;
    }

    public static EspnBetViewModelModule_ProvideEspnBetResultFactoryFactory create(EspnBetViewModelModule module,
            Provider<Courier> courierProvider, Provider<EspnBetSheetContextBuilder> contextBuilderProvider,
            Provider<EspnBetPreferences> espnBetPreferencesProvider) {
        return new EspnBetViewModelModule_ProvideEspnBetResultFactoryFactory(module, courierProvider,
                contextBuilderProvider, espnBetPreferencesProvider);
    }

    public static EspnBetResultFactory provideEspnBetResultFactory(EspnBetViewModelModule module, Courier courier,
            EspnBetSheetContextBuilder builder, EspnBetPreferences preferences) {
        EspnBetResultFactory factory = module.provideEspnBetResultFactory(courier, builder, preferences);
        // Rejects a null result from the module
        Preconditions.checkNotNullFromProvides(factory);
        return factory;
    }

    @Override
    public EspnBetResultFactory get() {
        // If any provider throws, the later ones are not asked and the module is not called.
        return provideEspnBetResultFactory(module, courierProvider.get(), contextBuilderProvider.get(),
                espnBetPreferencesProvider.get());
    }
}
