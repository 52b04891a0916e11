package com.evtetec.cuento.webapp.paywall.espn.injection

import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnBrain
import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnCommands
import com.evtetec.webapp.core.engine.brains.WebAppBrain
import com.evtetec.webapp.core.engine.commands.WebAppCommands
import com.evtetec.webapp.core.injection.WebAppScope
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
class WebAppPaywallEspnModule {

    /**
     * Exposes the scoped PaywallEspnBrain as a WebAppBrain so the engine's multibound set receives
     * it.
     */
    @Provides
    @IntoSet
    fun providePaywallEspnBrain(paywallEspnBrain: PaywallEspnBrain): WebAppBrain = paywallEspnBrain

    @Provides
    @WebAppScope
    fun providePaywallEspnBrainInstance(
        paywallCommands: PaywallEspnCommands,
        dependencies: WebAppPaywallEspnDependencies
    ) =
        PaywallEspnBrain(
            paywallCommands,
            dependencies.paywallHandler,
            dependencies.subscriptionHandler,
            dependencies.paywallEspnCookieRepository,
            dependencies.cookieService,
            dependencies.cookieDomainProvider
        )

    @Provides
    @IntoSet
    fun providePaywallEspnCommands(paywallCommands: PaywallEspnCommands): WebAppCommands = paywallCommands

    /**
     * Scoped, so the brain and the WebAppCommands set hold the same commands object.
     */
    @Provides
    @WebAppScope
    fun providePaywallEspnCommandsInstance() = PaywallEspnCommands()

    /**
     * Unqualified Set<String> binding; any other unqualified Set<String> in this graph would
     * collide with it.
     */
    @Provides
    fun provideDisabledCallbacks(dependencies: WebAppPaywallEspnDependencies): Set<String> =
        dependencies.disabledCallbacks
}
