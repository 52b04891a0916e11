/*
 * Dagger factory that produces a BetAccountLinkResultFactory from a Courier through the module.
 * create stores the module and the courier provider. get reads a Courier when it is called and
 * passes it to the static helper, which calls the module and rejects null, so each call builds a
 * new result factory.
 */
package com.evtetec.bet.accountlink.injection;

import com.evtetec.bet.accountlink.viewmodel.BetAccountLinkResultFactory;
import com.evtetec.courier.Courier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BetAccountLinkViewModelModule_ProvidesResultFactoryFactory implements Factory<BetAccountLinkResultFactory> {
    /**
     * The only external dependency; it is read once per get call.
     */
    private final Provider<Courier> courierProvider;
    private final BetAccountLinkViewModelModule module;

    private BetAccountLinkViewModelModule_ProvidesResultFactoryFactory(BetAccountLinkViewModelModule betAccountLinkViewModelModule, Provider<Courier> provider) {
        this.module = betAccountLinkViewModelModule;
        this.courierProvider = provider;
    }

    public static BetAccountLinkViewModelModule_ProvidesResultFactoryFactory create(BetAccountLinkViewModelModule betAccountLinkViewModelModule, Provider<Courier> provider) {
        return new BetAccountLinkViewModelModule_ProvidesResultFactoryFactory(betAccountLinkViewModelModule, provider);
    }

    /**
     * Delegates to the module; the result factory passes through
     * Preconditions.checkNotNullFromProvides and is then returned unchanged.
     */
    public static BetAccountLinkResultFactory providesResultFactory(BetAccountLinkViewModelModule betAccountLinkViewModelModule, Courier courier) {
        BetAccountLinkResultFactory providesResultFactory = betAccountLinkViewModelModule.providesResultFactory(courier);
        Preconditions.checkNotNullFromProvides(providesResultFactory);
        return providesResultFactory;
    }

    @Override
    public BetAccountLinkResultFactory get() {
        // The Courier is read at call time, so the result factory uses whatever instance the
        // provider returns then.
        return providesResultFactory(this.module, this.courierProvider.get());
    }
}
