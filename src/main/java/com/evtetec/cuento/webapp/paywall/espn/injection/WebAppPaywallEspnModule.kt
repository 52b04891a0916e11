/*
 * Dagger module that plugs the ESPN paywall feature into the web app engine. It builds one
 * PaywallEspnCommands and one PaywallEspnBrain per WebAppScope. It then adds them, a fresh
 * PaywallEspnCallbacks and a fixed supports map to the engine's multibound sets. The brain's
 * handlers, cookie repository, cookie service and domain provider all come from
 * WebAppPaywallEspnDependencies, which must be bound in the same graph. The callbacks reach the
 * brain only through the scoped instance, so commands from the page and the brain's state stay
 * tied to one scope.
 */
package com.evtetec.cuento.webapp.paywall.espn.injection

import com.evtetec.cuento.webapp.paywall.espn.COMMAND_OPEN_PAYWALL_ESPN
import com.evtetec.cuento.webapp.paywall.espn.COMMAND_OPEN_SUBSCRIPTIONS_ESPN
import com.evtetec.cuento.webapp.paywall.espn.COMMAND_OPEN_SUBSCRIPTIONS_SUPPORT_ESPN
import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnBrain
import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnCallbacks
import com.evtetec.cuento.webapp.paywall.espn.PaywallEspnCommands
import com.evtetec.webapp.core.engine.brains.WebAppBrain
import com.evtetec.webapp.core.engine.callbacks.WebAppCallbacks
import com.evtetec.webapp.core.engine.commands.WebAppCommands
import com.evtetec.webapp.core.engine.supports.ConstantWebAppSupports
import com.evtetec.webapp.core.engine.supports.WebAppSupportsProvider
import com.evtetec.webapp.core.injection.WebAppScope
import com.evtetec.webapp.core.injection.WebAppSubcomponent
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet

@Module
class WebAppPaywallEspnModule {

    /**
     * Puts the scoped brain into the engine's WebAppBrain set, reusing the instance from
     * providePaywallEspnBrainInstance rather than building a second one.
     */
    @Provides
    @IntoSet
    fun providePaywallEspnBrain(paywallEspnBrain: PaywallEspnBrain): WebAppBrain = paywallEspnBrain

    /**
     * Scoped, so the set entry, the callbacks and any direct injection of PaywallEspnBrain within
     * one WebAppScope share the same brain.
     */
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

    /**
     * Adds the scoped commands object below to the engine's WebAppCommands set, so the brain and
     * the engine use one instance.
     */
    @Provides
    @IntoSet
    fun providePaywallEspnCommands(paywallCommands: PaywallEspnCommands): WebAppCommands = paywallCommands

    @Provides
    @WebAppScope
    fun providePaywallEspnCommandsInstance() = PaywallEspnCommands()

    /**
     * Not scoped: every request builds new PaywallEspnCallbacks around the scoped brain.
     */
    @Provides
    @IntoSet
    fun providePaywallEspnCallbacks(
        paywallEspnBrain: PaywallEspnBrain,
        webAppSubcomponent: WebAppSubcomponent
    ): WebAppCallbacks = PaywallEspnCallbacks(paywallEspnBrain, webAppSubcomponent.jsonParser)

    /**
     * Advertises the three commands that PaywallEspnCallbacks handles, each at version 1 (the
     * version their callback packets in PaywallEspnCallbacksModule carry).
     */
    @Provides
    @IntoSet
    fun providePaywallEspnWebAppSupports(): WebAppSupportsProvider = ConstantWebAppSupports(
        mapOf(
            COMMAND_OPEN_PAYWALL_ESPN to 1,
            COMMAND_OPEN_SUBSCRIPTIONS_ESPN to 1,
            COMMAND_OPEN_SUBSCRIPTIONS_SUPPORT_ESPN to 1
        )
    )

    /**
     * Hands the dependencies' disabled callback names to the graph as an unqualified Set<String>.
     */
    @Provides
    fun provideDisabledCallbacks(dependencies: WebAppPaywallEspnDependencies): Set<String> =
        dependencies.disabledCallbacks
}
