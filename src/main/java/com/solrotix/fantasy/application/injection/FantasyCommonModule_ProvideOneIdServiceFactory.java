/*
 * Creates a OneIdService by resolving a FantasyServiceSubcomponent, a CookieService and a Courier
 * and passing them to FantasyCommonModule.provideOneIdService. get() reads the three providers and
 * hands the values to the static provideOneIdService, which checks for null and returns the
 * module's result. The factory caches nothing, so each get() produces whatever the module returns
 * on that call.
 */
package com.solrotix.fantasy.application.injection;

import com.evtetec.CookieService;
import com.evtetec.courier.Courier;
import com.evtetec.mydisney.OneIdService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FantasyCommonModule_ProvideOneIdServiceFactory implements Factory<OneIdService> {
    private final FantasyCommonModule module;
    private final Provider<FantasyServiceSubcomponent> subcomponentProvider;
    private final Provider<CookieService> cookieServiceProvider;
    /**
     * Supplies the Courier argument, which is the third parameter of the module method.
     */
    private final Provider<Courier> rootCourierProvider;

    /**
     * The providers are stored without being called, so construction has no side effects on the
     * dependency graph.
     */
    private FantasyCommonModule_ProvideOneIdServiceFactory(FantasyCommonModule fantasyCommonModule, Provider<FantasyServiceSubcomponent> provider, Provider<CookieService> provider2, Provider<Courier> provider3) {
        this.module = fantasyCommonModule;
        this.subcomponentProvider = provider;
        this.cookieServiceProvider = provider2;
        this.rootCourierProvider = provider3;
    }

    public static FantasyCommonModule_ProvideOneIdServiceFactory create(FantasyCommonModule fantasyCommonModule, Provider<FantasyServiceSubcomponent> provider, Provider<CookieService> provider2, Provider<Courier> provider3) {
        return new FantasyCommonModule_ProvideOneIdServiceFactory(fantasyCommonModule, provider, provider2, provider3);
    }

    public static OneIdService provideOneIdService(FantasyCommonModule fantasyCommonModule, FantasyServiceSubcomponent fantasyServiceSubcomponent, CookieService cookieService, Courier courier) {
        // The module method receives the subcomponent, the cookie service and the courier in that
        // order.
        OneIdService provideOneIdService = fantasyCommonModule.provideOneIdService(fantasyServiceSubcomponent, cookieService, courier);
        Preconditions.checkNotNullFromProvides(provideOneIdService);
        return provideOneIdService;
    }

    @Override
    public OneIdService get() {
        // The providers are queried from left to right. If one throws, provideOneIdService is not
        // entered.
        return provideOneIdService(this.module, this.subcomponentProvider.get(), this.cookieServiceProvider.get(), this.rootCourierProvider.get());
    }
}
