/*
 * Dagger factory with no provider inputs: it asks the stored module to create the commands object
 * directly. get delegates to the static provide method each time, so every call reaches the
 * module.
 */
package com.evtetec.cuento.webapp.paywall.espn.injection;

import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnCommands;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WebAppPaywallEspnModule_ProvidePaywallEspnCommandsInstanceFactory implements Factory<PaywallEspnCommands> {
    /**
     * The only state; with no dependencies, the module alone decides what each call returns.
     */
    private final WebAppPaywallEspnModule module;

    private WebAppPaywallEspnModule_ProvidePaywallEspnCommandsInstanceFactory(WebAppPaywallEspnModule webAppPaywallEspnModule) {
        this.module = webAppPaywallEspnModule;
    }

    public static WebAppPaywallEspnModule_ProvidePaywallEspnCommandsInstanceFactory create(WebAppPaywallEspnModule webAppPaywallEspnModule) {
        return new WebAppPaywallEspnModule_ProvidePaywallEspnCommandsInstanceFactory(webAppPaywallEspnModule);
    }

    public static PaywallEspnCommands providePaywallEspnCommandsInstance(WebAppPaywallEspnModule webAppPaywallEspnModule) {
        PaywallEspnCommands commands = webAppPaywallEspnModule.providePaywallEspnCommandsInstance();
        // The commands object goes through Preconditions.checkNotNullFromProvides before being
        // returned.
        Preconditions.checkNotNullFromProvides(commands);
        // Returned only when non-null; a null from the module throws NullPointerException at the
        // check.
        return commands;
    }

    @Override // javax.inject.Provider
    public PaywallEspnCommands get() {
        return providePaywallEspnCommandsInstance(this.module);
    }
}
