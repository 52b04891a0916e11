/*
 * Supplies OneIdInitializationData by resolving a StringHelper, a FantasyServiceSubcomponent and a
 * FantasyGamesDebugSettingsRepository and passing them to
 * FantasyCommonModule.provideOneIdInitializationData. get() takes one value from each provider and
 * calls the static provideOneIdInitializationData. That static method also serves callers that
 * already hold the three values. No result is kept, so each get() builds the data again through
 * the module.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.helper.app.StringHelper;
import com.evtetec.mydisney.OneIdInitializationData;
import com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyCommonModule_ProvideOneIdInitializationDataFactory implements Factory<OneIdInitializationData> {
    private final FantasyCommonModule module;
    private final Provider<StringHelper> stringHelperProvider;
    /**
     * This subcomponent comes from the same module's provideServiceSubcomponent through its own
     * factory in this package.
     */
    private final Provider<FantasyServiceSubcomponent> serviceSubcomponentProvider;
    private final Provider<FantasyGamesDebugSettingsRepository> debugSettingsRepositoryProvider;

    /**
     * Nothing is resolved here; the providers are stored for later calls to get().
     */
    private FantasyCommonModule_ProvideOneIdInitializationDataFactory(FantasyCommonModule fantasyCommonModule, Provider<StringHelper> provider, Provider<FantasyServiceSubcomponent> provider2, Provider<FantasyGamesDebugSettingsRepository> provider3) {
        this.module = fantasyCommonModule;
        this.stringHelperProvider = provider;
        this.serviceSubcomponentProvider = provider2;
        this.debugSettingsRepositoryProvider = provider3;
    }

    /**
     * This is the only way to create the factory because the constructor is private; the parameter
     * order follows the module method: StringHelper, subcomponent, debug settings repository.
     */
    public static FantasyCommonModule_ProvideOneIdInitializationDataFactory create(FantasyCommonModule fantasyCommonModule, Provider<StringHelper> provider, Provider<FantasyServiceSubcomponent> provider2, Provider<FantasyGamesDebugSettingsRepository> provider3) {
        return new FantasyCommonModule_ProvideOneIdInitializationDataFactory(fantasyCommonModule, provider, provider2, provider3);
    }

    public static OneIdInitializationData provideOneIdInitializationData(FantasyCommonModule fantasyCommonModule, StringHelper stringHelper, FantasyServiceSubcomponent fantasyServiceSubcomponent, FantasyGamesDebugSettingsRepository fantasyGamesDebugSettingsRepository) {
        OneIdInitializationData provideOneIdInitializationData = fantasyCommonModule.provideOneIdInitializationData(stringHelper, fantasyServiceSubcomponent, fantasyGamesDebugSettingsRepository);
        // Every factory in this package passes its result through
        // Preconditions.checkNotNullFromProvides before returning it.
        Preconditions.checkNotNullFromProvides(provideOneIdInitializationData);
        return provideOneIdInitializationData;
    }

    @Override
    public OneIdInitializationData get() {
        // A call is made to the subcomponent provider on every request; whether that provider
        // hands back the same subcomponent each time depends on the provider, not on this factory.
        return provideOneIdInitializationData(this.module, this.stringHelperProvider.get(), this.serviceSubcomponentProvider.get(), this.debugSettingsRepositoryProvider.get());
    }
}
