package com.solrotix.fantasy.application.privacy

import com.evtetec.log.DevLog
import com.evtetec.marketingprivacy.CountryCodeProvider
import com.melrolio.fantasyservice.location.LocationRepository
import com.solrotix.fantasygames.debugsettings.FantasyGamesDebugSettingsRepository
import io.reactivex.Single
import javax.inject.Inject

/**
 * Provides the user's country code for region-specific privacy decisions.
 *
 * A country code chosen in the debug settings takes precedence.
 * Otherwise, falls back to IP-based location detection via LocationRepository.
 */
class FantasyCountryCodeProvider @Inject constructor(
    private val ipLookupService: LocationRepository,
    private val debugSettingsRepository: FantasyGamesDebugSettingsRepository
) : CountryCodeProvider {

    /**
     * Any non-null debug value wins, even an empty string, and the IP lookup is then never
     * subscribed. Errors from the lookup never reach the caller, so a failure is indistinguishable
     * from an empty country code.
     */
    override fun countryCode(): Single<String> {
        // Check debug override
        val debugCountry = debugSettingsRepository.getDebugPrivacyCountry()
        debugCountry?.let {
            return Single.just(it)
        }

        // Fall back to IP-based location detection; an empty code is returned on failure.
        return ipLookupService.countryCode()
            .doOnError { error ->
                DevLog.error(error, "Failed to get country from IP lookup")
            }
            .onErrorReturnItem("")
    }
}
