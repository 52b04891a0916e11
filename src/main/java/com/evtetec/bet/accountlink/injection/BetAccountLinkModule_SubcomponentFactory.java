/*
 * Dagger factory that yields a BetAccountLinkSubcomponent: the module receives a subcomponent
 * builder and the fragment, both read from providers when get runs. The constructor is private, so
 * create is the only way in. Each get call reads both providers again and calls the module again,
 * so nothing is cached here.
 */
package com.evtetec.bet.accountlink.injection;

import com.evtetec.bet.accountlink.BetAccountLinkFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BetAccountLinkModule_SubcomponentFactory implements Factory<BetAccountLinkSubcomponent> {
    /**
     * Supplies the builder the module combines with the fragment; it is read once per get call.
     */
    private final Provider<BetAccountLinkSubcomponent.Builder> builderProvider;
    /**
     * Read after the builder in get, following the parameter order of the static helper.
     */
    private final Provider<BetAccountLinkFragment> fragmentProvider;
    private final BetAccountLinkModule module;

    private BetAccountLinkModule_SubcomponentFactory(BetAccountLinkModule betAccountLinkModule, Provider<BetAccountLinkSubcomponent.Builder> provider, Provider<BetAccountLinkFragment> provider2) {
        this.module = betAccountLinkModule;
        this.builderProvider = provider;
        this.fragmentProvider = provider2;
    }

    public static BetAccountLinkModule_SubcomponentFactory create(BetAccountLinkModule betAccountLinkModule, Provider<BetAccountLinkSubcomponent.Builder> provider, Provider<BetAccountLinkFragment> provider2) {
        return new BetAccountLinkModule_SubcomponentFactory(betAccountLinkModule, provider, provider2);
    }

    /**
     * Static form used by generated components. The module combines builder and fragment; the
     * result passes through Preconditions.checkNotNullFromProvides and is then returned unchanged.
     */
    public static BetAccountLinkSubcomponent subcomponent(BetAccountLinkModule betAccountLinkModule, BetAccountLinkSubcomponent.Builder builder, BetAccountLinkFragment betAccountLinkFragment) {
        BetAccountLinkSubcomponent subcomponent = betAccountLinkModule.subcomponent(builder, betAccountLinkFragment);
        Preconditions.checkNotNullFromProvides(subcomponent);
        return subcomponent;
    }

    @Override
    public BetAccountLinkSubcomponent get() {
        // The builder is fetched before the fragment; if the builder provider throws, the fragment
        // provider is never read.
        return subcomponent(this.module, this.builderProvider.get(), this.fragmentProvider.get());
    }
}
