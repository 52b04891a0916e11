package com.solrotix.fantasy.injection.glue

import com.evtetec.braze.MarketingPrivacy
import com.evtetec.marketingprivacy.MarketingPrivacyService
import com.evtetec.marketingprivacy.data.MarketingPrivacyProvider
import com.evtetec.marketingprivacy.data.ProviderConsentStatus
import com.evtetec.omniture.AdobeConsentStatus
import io.reactivex.Observable

/**
 * Adapts [MarketingPrivacyService] to the per-vendor privacy interfaces required across the app
 * (Braze, Comscore, media player, Nielsen, Adobe).
 */
class MarketingPrivacyAdapter(
    private val marketingPrivacyService: MarketingPrivacyService
) : MarketingPrivacy,
    com.evtetec.comscore.MarketingPrivacy,
    com.evtetec.mediaplayer.privacy.MarketingPrivacy,
    com.evtetec.nielsen.MarketingPrivacy,
    com.evtetec.omniture.MarketingPrivacy {

    override fun additionalConsent(): String =
        marketingPrivacyService.additionalConsent()

    /**
     * Braze is enabled only when the status is exactly CONSENTED; every other status maps to
     * false.
     */
    override val brazeConsentChanges: Observable<Boolean>
        get() = marketingPrivacyService
            .providerConsentChanges(MarketingPrivacyProvider.BRAZE)
            .map { it.status == ProviderConsentStatus.CONSENTED }

    /**
     * The three Adobe providers are watched as one group, so Adobe receives a single combined
     * status.
     */
    override val adobeConsentChanges: Observable<AdobeConsentStatus>
        get() = marketingPrivacyService
            .providerConsentChangesGroup(adobeProviders)
            .map { AdobeConsentStatus(it.isCategoryAccepted, it.additionalConsent) }

    /**
     * Comscore and Nielsen get the automatic opt-out flag rather than a consented check, so they
     * map differently from Braze.
     */
    override val comscoreConsentChanges: Observable<Boolean>
        get() = marketingPrivacyService
            .providerConsentChanges(MarketingPrivacyProvider.COMSCORE)
            .map { it.isWithAutomaticOptOutPreference }

    override val nielsenConsentChanges: Observable<Boolean>
        get() = marketingPrivacyService
            .providerConsentChanges(MarketingPrivacyProvider.NIELSEN)
            .map { it.isWithAutomaticOptOutPreference }

    /**
     * Getters build a new stream or value on each access, so every subscriber sees the current
     * service state.
     */
    override val targetingPrivacyOptedOut: Boolean
        get() = !marketingPrivacyService
            .getConsentStatusForCategoryId(MarketingPrivacyService.Category.TARGETING.id)

    override fun tcString(): String =
        marketingPrivacyService.tcString()
}
