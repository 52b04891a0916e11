/*
 * Dagger factory that produces an MviRouter from a BetAccountLinkHandler through the module.
 * create stores the module and the handler provider. get reads a handler and passes it to the
 * static helper, which calls the module and rejects null, so a new router is built on every call.
 */
package com.evtetec.bet.accountlink.injection;

import com.evtetec.bet.accountlink.BetAccountLinkHandler;
import com.evtetec.mvi.MviRouter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BetAccountLinkMviModule_ProvideRouterFactory implements Factory<MviRouter> {
    /**
     * Read once per get call; the router receives whatever handler the provider returns then.
     */
    private final Provider<BetAccountLinkHandler> handlerProvider;
    private final BetAccountLinkMviModule module;

    private BetAccountLinkMviModule_ProvideRouterFactory(BetAccountLinkMviModule betAccountLinkMviModule, Provider<BetAccountLinkHandler> provider) {
        this.module = betAccountLinkMviModule;
        this.handlerProvider = provider;
    }

    public static BetAccountLinkMviModule_ProvideRouterFactory create(BetAccountLinkMviModule betAccountLinkMviModule, Provider<BetAccountLinkHandler> provider) {
        return new BetAccountLinkMviModule_ProvideRouterFactory(betAccountLinkMviModule, provider);
    }

    /**
     * The router is passed to Preconditions.checkNotNullFromProvides and then returned as built; a
     * new router is made per get call.
     */
    public static MviRouter provideRouter(BetAccountLinkMviModule betAccountLinkMviModule, BetAccountLinkHandler betAccountLinkHandler) {
        MviRouter provideRouter = betAccountLinkMviModule.provideRouter(betAccountLinkHandler);
        Preconditions.checkNotNullFromProvides(provideRouter);
        return provideRouter;
    }

    @Override
    public MviRouter get() {
        // The handler is fetched and the router built in a single step, with no caching.
        return provideRouter(this.module, this.handlerProvider.get());
    }
}
