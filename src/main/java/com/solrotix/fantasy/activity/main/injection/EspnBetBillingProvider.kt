package com.solrotix.fantasy.activity.main.injection

import com.solrotix.billing.UserEntitlementManager
import com.solrotix.fantasy.injection.FantasyEntitlementRepository
import com.solrotix.fantasy.injection.ServiceModule
import com.solrotix.fantasy.injection.espnbet.EspnBetSheetHandlerImpl
import dagger.internal.Factory
import dagger.internal.Provider

/**
 * Shared factory: case 0 supplies the ESPN Bet sheet handler, any other case the entitlement
 * repository.
 */
class EspnBetBillingProvider(
    val module: Any,
    val espnBetMapperProvider: Provider<*>,
    val caseIndex:Int) : Factory<Any> {

    /**
     * Case 0 delegates to another shared factory instead of building the handler itself, so both
     * factories must be set up with case 0 for the casts to hold.
     */
    override fun get(): Any {
        when (caseIndex){
            0 -> {
                val presenterModule = module as PresenterModule
                // This cast fails unless the provider really is an EspnBetMapperProvider, not just
                // any Provider.
                val espnBetMapper =  (espnBetMapperProvider as EspnBetMapperProvider).get() as EspnBetSheetHandlerImpl
                return espnBetMapper as Any
            }

            else -> {
                /** This method relates to ServiceModule so its casting is different **/
                val serviceModule = module as ServiceModule
                val gateway = espnBetMapperProvider.get() as UserEntitlementManager
                // A new repository wraps the entitlement manager on every get() call; nothing here
                // caches it.
                val fantasyEntitlementRepo = FantasyEntitlementRepository(gateway)
                return fantasyEntitlementRepo as Any
            }
        }
    }
}
