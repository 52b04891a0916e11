/*
 * Casts the untyped module and provider separately in each case, so one class serves both
 * PresenterModule and ServiceModule bindings. A wrong pairing fails with ClassCastException only
 * when get() runs.
 */
package com.solrotix.fantasy.activity.main.injection

import com.evtetec.helper.app.StringHelper
import com.solrotix.fantasy.injection.ServiceModule
import com.solrotix.fantasy.injection.reactions.MviContentReactionHandler
import com.solrotix.fantasy.lm.football.R
import dagger.internal.Factory
import dagger.internal.Preconditions
import dagger.internal.Provider

/**
 * Shared factory: case 0 supplies the content reaction handler, any other case the paywall
 * client base URL.
 */
class ReactionsUrlProvider(
    val module: Any,
    val stringHelperProvider: Provider<*>,
    val caseIndex: Int,
) : Factory<Any> {

    override fun get(): Any {
        when (caseIndex){
            0 -> {
                val presenterModule = module as PresenterModule
                val mainActivityDependencies = stringHelperProvider.get() as MainActivityComponent
                // ContentRouterFactory casts this result to ContentReactionHandler, so the String
                // from the other case would fail that cast.
                return MviContentReactionHandler(mainActivityDependencies.mviCycleFacade)
            }else ->{
                val serviceModule = module as ServiceModule
                val stringHelper = stringHelperProvider.get() as StringHelper
                val paywallClientBaseUrl = stringHelper.retrieve(R.string.paywall_client_base_url)
                // Throws NullPointerException if the resource lookup yields null, so callers never
                // receive a null URL.
                Preconditions.checkNotNullFromProvides(paywallClientBaseUrl)
                return paywallClientBaseUrl
            }
        }
    }
}
