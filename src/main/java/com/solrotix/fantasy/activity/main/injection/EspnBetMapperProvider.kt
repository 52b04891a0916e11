package com.solrotix.fantasy.activity.main.injection

import android.app.Application
import com.evtetec.commerce.espn.mapper.ESPNPaywallDataMapper
import com.solrotix.fantasy.injection.espnbet.EspnBetSheetHandlerImpl
import com.solrotix.fantasy.injection.ServiceModule
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Shared factory: case 0 builds the ESPN Bet sheet handler, any other case the ESPN paywall
 * data mapper.
 */
class EspnBetMapperProvider(
    val module: Any,
    val applicationProvider: Provider<*>,
    val caseIndex: Int,
) : Factory<Any> {

        /**
         * The provider's type depends on the case index: the component for case 0, the Application
         * otherwise.
         */
        override fun get(): Any {
            when (caseIndex){
                0 -> {
                    /** This method relates to PresenterModule so it is casted **/
                    val presenterModule = module as PresenterModule
                    val  mviCycleFacade = applicationProvider.get() as MainActivityComponent
                    // This handler is built fresh on each call; EspnBetBillingProvider case 0
                    // relies on this result.
                    return EspnBetSheetHandlerImpl(mviCycleFacade.mviCycleFacade) as Any
                }

            else -> {
                    /** This method relates to ServiceModule so its casting is different **/
                    val serviceModule = module as ServiceModule
                    val application = applicationProvider.get() as Application
                    // The application context is used, so the mapper does not hold on to any
                    // activity.
                    val espnBetMapper =  ESPNPaywallDataMapper(application.applicationContext)
                    return espnBetMapper as Any
                }
            }

        }
}
