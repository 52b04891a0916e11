/*
 * Builds a MinorLoginEmailCoordinator by resolving four dependencies from their providers and
 * passing them, together with the module instance, to
 * FantasyCommonModule.provideMinorLoginListener. The instance method get() pulls a value from
 * every provider on each call and then delegates to the static provideMinorLoginListener, which
 * makes the module call and checks the result for null. The factory stores no result, so repeated
 * get() calls run the module method again.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.courier.Courier;
import com.evtetec.mydisney.OneIdService;
import com.solrotix.fantasy.minorloginemail.MinorLoginEmailCoordinator;
import com.solrotix.fantasy.sharedPreferences.PreferencesHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyCommonModule_ProvideMinorLoginListenerFactory implements Factory<MinorLoginEmailCoordinator> {
    private final FantasyCommonModule module;
    private final Provider<FantasyServiceSubcomponent> fantasyServiceSubcomponentProvider;
    private final Provider<OneIdService> oneIdServiceProvider;
    private final Provider<Courier> courierProvider;
    /**
     * Despite its name, this field holds a PreferencesHolder provider, which supplies the fourth
     * argument of the module method.
     */
    private final Provider<PreferencesHolder> upgradePreferencesRepositoryProvider;

    /**
     * The providers are only stored here and none of them is called, so creating the factory
     * resolves no dependency.
     */
    private FantasyCommonModule_ProvideMinorLoginListenerFactory(FantasyCommonModule fantasyCommonModule, Provider<FantasyServiceSubcomponent> provider, Provider<OneIdService> provider2, Provider<Courier> provider3, Provider<PreferencesHolder> provider4) {
        this.module = fantasyCommonModule;
        this.fantasyServiceSubcomponentProvider = provider;
        this.oneIdServiceProvider = provider2;
        this.courierProvider = provider3;
        this.upgradePreferencesRepositoryProvider = provider4;
    }

    /**
     * The constructor is private, so this is the only way to get an instance; the providers must
     * be given in this order: subcomponent, OneIdService, Courier, PreferencesHolder.
     */
    public static FantasyCommonModule_ProvideMinorLoginListenerFactory create(FantasyCommonModule fantasyCommonModule, Provider<FantasyServiceSubcomponent> provider, Provider<OneIdService> provider2, Provider<Courier> provider3, Provider<PreferencesHolder> provider4) {
        return new FantasyCommonModule_ProvideMinorLoginListenerFactory(fantasyCommonModule, provider, provider2, provider3, provider4);
    }

    public static MinorLoginEmailCoordinator provideMinorLoginListener(FantasyCommonModule fantasyCommonModule, FantasyServiceSubcomponent fantasyServiceSubcomponent, OneIdService oneIdService, Courier courier, PreferencesHolder preferencesHolder) {
        MinorLoginEmailCoordinator provideMinorLoginListener = fantasyCommonModule.provideMinorLoginListener(fantasyServiceSubcomponent, oneIdService, courier, preferencesHolder);
        // The result passes through Preconditions.checkNotNullFromProvides before it is returned,
        // as it does in every factory in this package.
        Preconditions.checkNotNullFromProvides(provideMinorLoginListener);
        return provideMinorLoginListener;
    }

    @Override
    public MinorLoginEmailCoordinator get() {
        // Java evaluates arguments from left to right, so the providers are queried in field
        // order. If one of them throws, the later providers are not called and the module method
        // is never reached.
        return provideMinorLoginListener(this.module, this.fantasyServiceSubcomponentProvider.get(), this.oneIdServiceProvider.get(), this.courierProvider.get(), this.upgradePreferencesRepositoryProvider.get());
    }
}
