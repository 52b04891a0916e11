/*
 * Declares the Dagger subcomponent through which the app pulls service-layer objects: each getter
 * returns a binding resolved from the two installed modules or from the parent, covering
 * configuration, age checks, minor login, identity, entitlements and purchases. Callers build it
 * from the Builder and then call the getters. Getters backed by the unscoped providers in
 * FantasyServiceModule return a new instance on each call.
 */
package com.solrotix.fantasy.application.injection

import android.content.SharedPreferences
import com.evtetec.commerce.PaywallRepository
import com.evtetec.entitlement.AccountHoldRepository
import com.evtetec.entitlement.Entitlement
import com.evtetec.entitlement.EntitlementRepository
import com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalsService
import com.evtetec.fantasygames.minorlogin.MinorLoginEmailService
import com.evtetec.identity.core.IdentityProvider
import com.evtetec.identity.token.TokenRepository
import com.evtetec.model.core.repository.ProductRepository
import com.evtetec.mydisney.OneIdSessionRepository
import com.evtetec.mydisney.repository.OnboardingRepository
import com.evtetec.mydisney.repository.OneIdGuestRepository
import com.evtetec.purchase.FentaTiaPurchaseRepository
import com.evtetec.purchase.FentatiaPurchaseProvider
import com.melrolio.fantasyservice.configuration.ConfigurationService
import com.melrolio.fantasyservice.cuentoconfig.CuentoConfigRepository
import com.melrolio.fantasyservice.espnbet.BetConfigStore
import com.solrotix.fantasy.application.privacy.FantasySwidUseCase
import com.solrotix.fantasy.injection.FantasyCommerceModule
import dagger.Subcomponent

/**
 * Besides FantasyServiceModule and the purchases module (FantasyCommerceModule), every binding
 * exposed here has to come from a parent component.
 */
@Subcomponent(
    modules = [
        FantasyServiceModule::class,
        FantasyCommerceModule::class,
    ]
)
interface FantasyServiceSubcomponent {
    fun getEntitlementRepository(): EntitlementRepository<Entitlement>
    fun getAccountHoldRepository(): AccountHoldRepository
    fun getConfigurationService(): ConfigurationService
    fun getProductRepository(): ProductRepository
    fun getSharedPreferences(): SharedPreferences
    fun getPurchaseProvider(): FentatiaPurchaseProvider
    fun getPaywallRepository(): PaywallRepository
    fun getAgeSignalsService(): AgeSignalsService
    fun getMinorLoginEmailService(): MinorLoginEmailService
    fun getOnboardingRepository(): OnboardingRepository
    fun getOneIdGuestRepository(): OneIdGuestRepository
    fun getCuentoBootstrapService(): CuentoConfigRepository
    fun getEspnBetService(): BetConfigStore
    fun getTokenRepository(): TokenRepository
    fun getFantasySwidUseCase(): FantasySwidUseCase
    /**
     * The star projection gives callers no type argument, so they cannot assume which type the
     * provider is parameterized with.
     */
    fun getOneIdProvider(): IdentityProvider<*>
    fun getPurchaseRepository(): FentaTiaPurchaseRepository
    fun getOneIdSessionRepository(): OneIdSessionRepository

    /**
     * build() is the Builder's only method, so nothing has to be set before the subcomponent is
     * created.
     */
    @Subcomponent.Builder
    interface Builder {
        fun build(): FantasyServiceSubcomponent
    }
}
