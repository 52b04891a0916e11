package com.solrotix.fantasy.application.privacy

import com.evtetec.fantasygames.googleplayprivacy.agesignals.AgeSignalsService
import com.evtetec.marketingprivacy.ConsentOverride
import com.melrolio.fantasyservice.cuentoconfig.CuentoConfigRepository
import io.reactivex.Single

/**
 * Minor consent override for the marketing-privacy library.
 * Detects whether the current user is a confirmed minor via Google Play Age Signals.
 *
 * Inactive when the age verification feature flag is off.
 */
class FantasyMinorConsentOverride(
    private val ageSignalsService: AgeSignalsService,
    private val cuentoBootstrapService: CuentoConfigRepository
) : ConsentOverride {

    override fun isActive(): Single<Boolean> {
        return cuentoBootstrapService.fetchConfig()
            .map { config -> config.ageVerification.enabled }
            .flatMap { enabled ->
                if (!enabled) {
                    return@flatMap Single.just(false)
                }
                // Only queried when the flag is on, so Age Signals is never called while the
                // feature is disabled. An error from either the config fetch or this call fails
                // the whole Single.
                ageSignalsService.isConfirmedMinor()
            }
    }
}
