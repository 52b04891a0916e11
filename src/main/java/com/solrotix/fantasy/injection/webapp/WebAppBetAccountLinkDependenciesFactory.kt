/*
 * Produces WebAppBetAccountLinkDependencies from a handler taken from WebAppAccountLinkGlueFactory
 * and the link-status PublishSubject read from its provider. WebAppAccountLinkModule then wraps
 * the two.
 */
package com.solrotix.fantasy.injection.webapp

import com.evtetec.webapp.cuento.betaccountlink.injection.WebAppBetAccountLinkDependencies
import dagger.internal.Factory
import dagger.internal.Provider

internal class WebAppBetAccountLinkDependenciesFactory(
    private val module: WebAppAccountLinkModule,
    private val accountLinkGlueFactory: WebAppAccountLinkGlueFactory,
    private val onUpdateLinkStatusProvider: Provider<io.reactivex.subjects.PublishSubject<Unit>>
) : Factory<WebAppBetAccountLinkDependencies> {
    /**
     * Each get() also builds a new handler through the glue factory.
     */
    override fun get(): WebAppBetAccountLinkDependencies = module.provideBetAccountLinkDependencies(
        accountLinkGlueFactory.get(),
        onUpdateLinkStatusProvider.get()
    )
}
