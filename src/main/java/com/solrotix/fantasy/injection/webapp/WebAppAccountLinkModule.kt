/*
 * Supplies the bet account link handler and the dependency bundle that pairs it with the
 * link-status stream. The handler built by the first provider is the value that the second
 * provider takes as input.
 */
package com.solrotix.fantasy.injection.webapp

import com.evtetec.webapp.cuento.betaccountlink.injection.WebAppBetAccountLinkDependencies
import com.solrotix.fantasy.activity.main.injection.MainActivityComponent
import com.solrotix.fantasy.injection.webapp.glue.MainActivityBetAccountLinkHandler
import dagger.Module
import dagger.Provides

@Module
class WebAppAccountLinkModule {
    @Provides
    internal fun provideBetAccountLinkGlue(parentMviCycle: MainActivityComponent): MainActivityBetAccountLinkHandler {
        // Only the component's mviCycleFacade is kept by the handler. Each call constructs a new
        // handler.
        return MainActivityBetAccountLinkHandler(parentMviCycle.mviCycleFacade)
    }

    /**
     * The link-status subject is hidden before being handed over, so the dependency receives a
     * plain Observable rather than the subject.
     */
    @Provides
    internal fun provideBetAccountLinkDependencies(
        betAccountLinkHandler: MainActivityBetAccountLinkHandler,
        onUpdateLinkStatus: io.reactivex.subjects.PublishSubject<Unit>
    ): WebAppBetAccountLinkDependencies {
        // The handler goes first and the hidden observable second, matching the order of the
        // WebAppBetAccountLinkDependencies constructor.
        return WebAppBetAccountLinkDependencies(
            betAccountLinkHandler,
            onUpdateLinkStatus.hide()
        )
    }
}
