/*
 * Dagger factory that derives BetAccountLinkContent from an arguments Bundle, using the module's
 * provides method. create pairs the module with the bundle provider. get reads the bundle when it
 * is called and delegates to the static helper, which rejects a null result. Nothing is stored
 * between calls.
 */
package com.evtetec.bet.accountlink.injection;

import android.os.Bundle;

import com.evtetec.bet.accountlink.model.BetAccountLinkContent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BetAccountLinkMviModule_ProvideBetAccountLinkContentFactory implements Factory<BetAccountLinkContent> {
    /**
     * Read only when get runs, so the bundle can be supplied after the factory is wired.
     */
    private final Provider<Bundle> argumentsProvider;
    private final BetAccountLinkMviModule module;

    private BetAccountLinkMviModule_ProvideBetAccountLinkContentFactory(BetAccountLinkMviModule betAccountLinkMviModule, Provider<Bundle> provider) {
        this.module = betAccountLinkMviModule;
        this.argumentsProvider = provider;
    }

    public static BetAccountLinkMviModule_ProvideBetAccountLinkContentFactory create(BetAccountLinkMviModule betAccountLinkMviModule, Provider<Bundle> provider) {
        return new BetAccountLinkMviModule_ProvideBetAccountLinkContentFactory(betAccountLinkMviModule, provider);
    }

    /**
     * Delegates to the module with the given bundle; the returned content passes through
     * Preconditions.checkNotNullFromProvides and is then returned as is.
     */
    public static BetAccountLinkContent provideBetAccountLinkContent(BetAccountLinkMviModule betAccountLinkMviModule, Bundle bundle) {
        BetAccountLinkContent provideBetAccountLinkContent = betAccountLinkMviModule.provideBetAccountLinkContent(bundle);
        Preconditions.checkNotNullFromProvides(provideBetAccountLinkContent);
        return provideBetAccountLinkContent;
    }

    @Override
    public BetAccountLinkContent get() {
        // One bundle read and one module call on every invocation.
        return provideBetAccountLinkContent(this.module, this.argumentsProvider.get());
    }
}
