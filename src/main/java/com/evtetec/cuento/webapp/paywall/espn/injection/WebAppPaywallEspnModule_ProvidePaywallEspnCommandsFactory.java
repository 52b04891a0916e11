/*
 * Dagger factory that exposes commands as the general WebAppCommands type by passing the concrete
 * commands from its provider to the module's conversion method. get does this anew on each call
 * through the static provide method.
 */
package com.evtetec.cuento.webapp.paywall.espn.injection;

import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnCommands;
import com.evtetec.webapp.core.engine.commands.WebAppCommands;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Declared over WebAppCommands, so callers receive the general type rather than the concrete
 * commands type the provider holds.
 */
public final class WebAppPaywallEspnModule_ProvidePaywallEspnCommandsFactory implements Factory<WebAppCommands> {
    private final WebAppPaywallEspnModule module;
    private final Provider<PaywallEspnCommands> paywallCommandsProvider;

    private WebAppPaywallEspnModule_ProvidePaywallEspnCommandsFactory(WebAppPaywallEspnModule webAppPaywallEspnModule, Provider<PaywallEspnCommands> provider) {
        this.module = webAppPaywallEspnModule;
        this.paywallCommandsProvider = provider;
    }

    public static WebAppPaywallEspnModule_ProvidePaywallEspnCommandsFactory create(WebAppPaywallEspnModule webAppPaywallEspnModule, Provider<PaywallEspnCommands> provider) {
        return new WebAppPaywallEspnModule_ProvidePaywallEspnCommandsFactory(webAppPaywallEspnModule, provider);
    }

    public static WebAppCommands providePaywallEspnCommands(WebAppPaywallEspnModule webAppPaywallEspnModule, PaywallEspnCommands paywallEspnCommands) {
        WebAppCommands commands = webAppPaywallEspnModule.providePaywallEspnCommands(paywallEspnCommands);
        // The result is passed to Preconditions.checkNotNullFromProvides before being returned.
        Preconditions.checkNotNullFromProvides(commands);
        // A null from the module has already been turned into a NullPointerException by the check
        // above.
        return commands;
    }

    @Override // javax.inject.Provider
    public WebAppCommands get() {
        return providePaywallEspnCommands(this.module, this.paywallCommandsProvider.get());
    }
}
